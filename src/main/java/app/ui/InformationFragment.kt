/*
 * Shows the information screen: it inflates a layout with a WebView and a vertical RecyclerView
 * list, sets up the hosting MainActivity, and starts loading message threads. onCreateView builds
 * the binding, updates the activity's navigation and progress display, sets the WebView client and
 * back handling, and attaches an InformationAdapter whose taps call back into MainActivity.
 * onViewCreated then registers observers on the thread state, the messages and the banner
 * LiveData. It starts the thread load only when the state is not already Loading, and also
 * requests a campaign banner. The host must be MainActivity, because activity is cast to it
 * without a check.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WebViewBaseBinding as FragmentInformationListBinding
import app.dialog.FragmentObserver as MultiObserver
import app.lists.InformationListAdapter
import app.model.MessageThread
import app.model.UiState
import app.viewmodel.MainViewModel
import app.viewmodel.MessageViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * 情報閲覧画面だよ
 *
 */
class InformationFragment : Fragment() {
    // Binding
    lateinit var binding: FragmentInformationListBinding

    /**
     * Created in onCreateView, so reading informationListAdapter before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: InformationAdapter
    val informationListAdapter get() = adapter

    // ViewModel
    private val infoViewModel by viewModels<MessageViewModel>()
    /**
     * Scoped to the activity, so every fragment in the same MainActivity shares one MainViewModel,
     * while infoViewModel lives only as long as this fragment.
     */
    private val listViewModel by activityViewModels<MainViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information_list, container, false)

        // Bindingを更新する
        binding.refresh()

        // Activityを設定する
        binding.setActivity(activity as MainActivity)
        (activity as MainActivity).apply {
            // ナビゲーションアイコンを更新する
            updateNavigationIcons(4)
            showProgress()
        }

        (activity as MainActivity).getPaymentViewModel().start()

        // WebViewClientを設定する
        val urlClient = UrlOverrideClient(this)
        binding.webView.webViewClient = urlClient

        // JavaScriptを許可する
        binding.webView.settings.apply {
            javaScriptEnabled = true
        }

        // システムバックボタン処理を設定する
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            (activity as MainActivity).apply {
                // The callback is tied to this fragment's lifecycle, so it only handles back
                // presses while the fragment is started and is removed when the fragment is
                // destroyed.
                navigateBack()
            }
        }

        // RecyclerViewに設定する
        adapter = InformationAdapter (binding)
        binding.recyclerView.apply {
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // adapter property.
            adapter = this@InformationFragment.adapter
            // LayoutManager
            layoutManager = LinearLayoutManager(this@InformationFragment.context, LinearLayoutManager.VERTICAL, false)
            // This tells RecyclerView that adapter content changes do not resize the RecyclerView
            // itself, so it can skip re-measuring its own bounds.
            setHasFixedSize(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers are dropped when the view is destroyed
        // and are not duplicated when it is recreated.
        infoViewModel.threadsState.observe(viewLifecycleOwner, FragmentObserver(
            this, 0
        ))

        infoViewModel.messages.observe(viewLifecycleOwner, MultiObserver(
            8, this
        ))

        listViewModel.bannerThird.observe(viewLifecycleOwner, FragmentObserver(
            this, 1
        ))

        // 読み込み中でなければ一覧の取得を開始する
        val viewModel = infoViewModel
        val threadsState = viewModel.threadsState
        // The state is set to Loading synchronously, before the coroutine starts, so a repeated
        // onViewCreated during a load skips the guard and does not send a second request.
        if (threadsState.value != UiState.Loading) {
            threadsState.value = UiState.Loading
            viewModel.viewModelScope.launch {
                viewModel.loadMessageThreads()
            }
        }

        listViewModel.loadCampaignBanner ( 4 )

    }

    /**
     * 一覧表示のアダプター
     */
    class InformationAdapter (private val context: FragmentInformationListBinding): InformationListAdapter() {

        /**
         * Despite its name, context is the binding, and the activity is read from the variable set
         * with setActivity in onCreateView.
         */
        override fun onThreadClick(thread: MessageThread) {
            (context.activity as MainActivity).showMessageDetail(thread.messageId)
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
