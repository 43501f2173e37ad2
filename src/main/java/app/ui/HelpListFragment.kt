/*
 * Shows the settings table of contents as a vertical list and opens a detail screen for the tapped
 * entry. onCreateView inflates the data-binding layout, binds this fragment and its MainActivity
 * host, sets footer icon 4 and builds the adapter. onViewCreated attaches observers to the
 * activity-scoped settingsLists and the fragment-scoped inquiryState, then loads the list only
 * when it is still empty. The binding and the adapter exist only after onCreateView has run.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchInputBinding
import app.dialog.FragmentObserver
import app.dialog.ViewStateObserver
import app.lists.SettingItemAdapter
import app.model.SettingItem
import app.viewmodel.MainViewModel
import app.viewmodel.UserViewModel
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * 目次画面 (設定リスト)
 */
class HelpListFragment : Fragment() {
    lateinit var binding:SearchInputBinding
    private lateinit var adapter : SettingItemAdapter
    /**
     * Read-only access to the adapter; reading it before onCreateView assigns it throws, because
     * the field is lateinit.
     */
    val settingListAdapter get() = adapter

    // 目次リストの取得
    private val listViewModel: MainViewModel by activityViewModels()
    val pageViewModel : UserViewModel by viewModels()


    // 定数定義
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 3. Initialize the view binding
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_help_list, container, false
        )

        // 4. Set the binding variables
        binding.viewModel = this@HelpListFragment
        // Both casts to MainActivity require that host; under any other activity they throw
        // ClassCastException.
        binding.activity = activity as MainActivity


        // フッターの状態を設定
        (activity as MainActivity).updateNavigationIcons(4)

        // Clicking an item replaces R.id.container with a HelpDetailFragment and records the
        // change on the back stack, so Back returns to this list.
        this.adapter = object : SettingItemAdapter() {
            override fun onSettingItemClick(item: SettingItem) {
                // 1. 現在のActivityを取得
                val activity = this@HelpListFragment.activity as MainActivity
                // 画面遷移
                // 3. 遷移処理
                activity.supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        HelpDetailFragment().apply {
                            // The detail screen gets the tapped item's title and content under
                            // these two keys.
                            arguments = bundleOf(
                                "ARG_TITLE" to item.title,
                                "ARG_CONTENT" to item.content
                            )
                        },
                    )
                    .addToBackStack("MainActivity")
                    .commit()
            }
        }


        // 5. Set up RecyclerView with the adapter
        binding.resultList.adapter = adapter
        binding.resultList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Fixed size tells RecyclerView that changes to the adapter's contents never resize the
        // list view itself.
        binding.resultList.setHasFixedSize(true)

        // 6. Return the root view of the binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 目次リスト一覧
        listViewModel.settingsLists.observe(viewLifecycleOwner,
            FragmentObserver(7, this@HelpListFragment))



        pageViewModel.inquiryState.observe(viewLifecycleOwner,
            ViewStateObserver(5, this@HelpListFragment)
        )

        // リストが無い初回の起動時には取得を行う
        if ((listViewModel.settingsLists.value?.size ?: DEFAULT_VALUE) == DEFAULT_VALUE) {
            // The load runs in the shared view model's scope, so destroying this view does not
            // cancel it; it stops only when that view model is cleared.
            listViewModel.viewModelScope.launch {
                listViewModel.fetchSettingsLists()
            }
        }
    }

    /**
     * エディットテキストのフォーカスを外す
     */
    fun clearSearchFocus() {
        // This must run after onCreateView, because binding is lateinit until then.
        binding.inputText.clearFocus()
    }
}
