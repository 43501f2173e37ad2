/*
 * Shows users from an activity-scoped MatchingViewModel as a vertical list with dividers and
 * pull-to-refresh. Because the view model outlives this fragment, a recreated view reuses the
 * existing list and only requests a load when that list is null or empty. Observers built with
 * this fragment receive the UI state and list updates, and they reach the adapter through
 * searchMultipleGridViewAdapter. A long press either closes the parent's right panel or opens a
 * profile screen on the back stack. The parent fragment must be a SearchTabFragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.SwipeListBinding
import app.dialog.FragmentObserver
import app.dialog.ViewStateObserver
import app.lists.SearchGridAdapter
import app.model.User
import app.viewmodel.MatchingViewModel
import tokyo.grownup.connect.R

class SearchResultFragment : Fragment() {

    lateinit var binding: SwipeListBinding
    private lateinit var adapter: SearchGridAdapter
    /** The grid adapter under the name the result observers use. */
    val searchMultipleGridViewAdapter: SearchGridAdapter get() = adapter

    /**
     * Shared with other fragments of the same activity, so the list and load state persist across
     * this fragment's views.
     */
    private val viewModel by activityViewModels<MatchingViewModel>()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<SwipeListBinding>(
            inflater,
            R.layout.fragment_search_matching,
            container,
            false,
        )
        binding.refreshData()

        // The cast throws ClassCastException if this fragment is not hosted by a
        // SearchTabFragment. With no parent it throws NullPointerException instead.
        adapter = object : SearchGridAdapter() {
            override fun onUserLongClick(user: User) {
                val parent = parentFragment as SearchTabFragment
                if (parent.binding.rightPanel.visibility == View.VISIBLE) {
                    // すでにRightPanelViewが表示されているのを解除
                    parent.clearSearch()
                } else {
                    // Uses the parent's manager, so the profile screen replaces whatever fills
                    // R.id.container at that level, and Back restores the search tab.
                    parent.parentFragmentManager.commit {
                        replace(
                            R.id.container,
                            ProfileFragment2.Factory.newInstance(user),
                        )
                        addToBackStack("p5")
                    }
                }
            }
        }
        binding.recyclerView.run {
            adapter = this@SearchResultFragment.adapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager =
                LinearLayoutManager(this@SearchResultFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        // Each pull reloads with DEFAULT_VALUE, which is 0.
        binding.refreshLayout.setOnRefreshListener { viewModel.loadMatchingList(DEFAULT_VALUE) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner, ViewStateObserver(20, this))
        viewModel.matchingList.observe(viewLifecycleOwner, FragmentObserver(24, this))

        // Checked right after observing, so an already loaded list is not fetched again. The
        // observer receives it on its own.
        val list = viewModel.matchingList.value
        if (list == null || list.isEmpty()) {
            viewModel.loadMatchingList(DEFAULT_VALUE)
        }
    }

}
