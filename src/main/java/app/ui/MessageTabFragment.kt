/*
 * Builds the message tab screen and starts its data loads. onCreateView inflates the layout, sets
 * up the banner WebView, starts the news window load, and puts the view pager on the tab given in
 * the arguments. It then requests the unread count. onViewCreated connects the user info and
 * banner LiveData to observers tied to the view lifecycle, then requests the campaign banner.
 * Factory.newInstance supplies the "ARG_TAB_TYPE" argument that onCreateView reads.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.binding.TabPagerBinding
import app.dialog.FragmentObserver
import app.dialog.ViewStateObserver
import app.lists.MainPagerAdapter
import app.viewmodel.LoginViewModel
import app.viewmodel.MainViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class MessageTabFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }
    // Activity と共有するViewModel
    private val sharedViewModel: LoginViewModel by activityViewModels()
    // Activity と共有するメッセージViewModel
    private val messageViewModel: MainViewModel by activityViewModels()
    /** バインディング */
    lateinit var binding : TabPagerBinding

   /**
    * The host must be a MainActivity, because every cast to it here throws ClassCastException
    * otherwise. The news window load runs in the payment view model's own scope, so it is not
    * cancelled when this view is destroyed.
    */
   override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // DataBinding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_tab, container, false)
        // The layout's viewModel variable receives this fragment, so the layout's binding
        // expressions call into the fragment itself.
        binding.viewModel = this
        (activity as MainActivity).updateNavigationIcons(1)
        (activity as MainActivity).showProgress()
        //　メッセージバナーにWebViewClientを割り当てる
        val client = ContentLinkClient(this)
        binding.webView.webViewClient = client
        // JavaScript is enabled so scripted banner content can run; the client set above receives
        // this fragment for its callbacks.
        binding.webView.settings.javaScriptEnabled = true
       (activity as MainActivity).getPaymentViewModel().let { paymentViewModel ->
           paymentViewModel.viewModelScope.launch { paymentViewModel.loadNewsWindow() } }
        // タブ位置取得
        val tabType = requireArguments().getInt("ARG_TAB_TYPE")
        // ViewPager
        val pagerAdapter = MainPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 1
        // The pager starts at the tab position plus 150. For example, position 2 opens item 152.
        // offscreenPageLimit 1 keeps one page on each side of the current page loaded.
        binding.viewPager.currentItem = tabType + 150
        // タブ
        binding.tabLayout.setUpWithViewPager(binding.viewPager)
        // メッセージ未読件数を取得
        messageViewModel.loadUnreadCount()
        return binding.root
    }

    /**
     * Observers are registered with viewLifecycleOwner, so they stop receiving updates once the
     * view is destroyed, even if the fragment instance remains.
     */
    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {

        // ユーザー情報のobserve
        sharedViewModel.userInfo.observe(viewLifecycleOwner, FragmentObserver(12, this))
        //　メッセージバナーのobserve
        messageViewModel.bannerSecond.observe(viewLifecycleOwner, ViewStateObserver(10, this))
        // メッセージバナー取得
        messageViewModel.loadCampaignBanner(3)
    }

    /** MessageTab用ファクトリー */
    object Factory {
        /** インスタンス生成 */
        fun newInstance(position: Int): MessageTabFragment {
            // requireArguments in onCreateView throws if no arguments were set. getInt falls back
            // to 0 when the key is absent, so this factory is the way to pass a tab position.
            return MessageTabFragment().apply {
                arguments = bundleOf(
                    /** ポジション */
                    "ARG_TAB_TYPE" to position
                )
            }
        }
    }
}
