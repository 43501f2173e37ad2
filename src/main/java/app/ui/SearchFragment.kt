/*
 * Shows search results in a list and lets the user report or block someone, or open their profile.
 * onCreateView inflates the binding, registers the dialog result listener, reads a value from the
 * signed-in user's info and wires the adapter and pull-to-refresh. onViewCreated attaches the
 * observers and starts the first search. A tap opens the report/block dialog and a long press
 * opens the profile. The shared search and login view models are scoped to the activity, while the
 * report view model is scoped to this fragment.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.lists.SearchGridAdapter
import app.binding.ListScreenBinding
import app.dialog.FragmentObserver
import app.dialog.RadioDialog
import app.model.SerializableMap
import app.model.User
import app.options.SelectOptions
import app.viewmodel.LoginViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel2
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SearchFragment : Fragment() {

    /**
     * Placeholder user until a row is tapped.
     */
    @JvmField var selectedUser: User = User(0, null, -1)
    val viewModel: SearchViewModel by activityViewModels()
    private val blockViewModel: LoginViewModel by activityViewModels()
    /**
     * Kept as a Lazy, so the view model is only created when value is first read in onViewCreated.
     */
    @JvmField val reportViewModel: Lazy<UserViewModel2> = viewModels()
    lateinit var binding: ListScreenBinding
    private lateinit var adapter: UserAdapter
    /** The grid adapter under the name the result observers use. */
    val searchMultipleGridViewAdapter: SearchGridAdapter get() = adapter
    private var initialStatus = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_login, container, false)
        binding.refreshList()
        binding.activity = activity as MainActivity
        // Registered here so results from the report/block dialog with this key reach
        // DialogResultListener2.
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK", DialogResultListener2(this))
        (activity as MainActivity).updateNavigationIcons(3)
        (activity as MainActivity).showProgress()
        // Falls back to 0 when no user info has loaded yet. The value is reused for every search,
        // including refreshes.
        initialStatus = blockViewModel.userInfo.value?.sexCd ?: 0
        // also stores the adapter for searchMultipleGridViewAdapter. Reading that getter before
        // this line throws UninitializedPropertyAccessException.
        binding.recyclerView.adapter = UserAdapter(binding, this).also { adapter = it }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.setOnRefreshListener(ListLoadingListener {
            viewModel.search(2, initialStatus)
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.searchState.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))
        viewModel.resultsType2.observe(viewLifecycleOwner, FragmentObserver(23, this))
        reportViewModel.value.actionState.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))
        // Searches only when there are no results yet. Because the search view model is
        // activity-scoped, results from an earlier visit survive recreating the view.
        if (viewModel.resultsType2.value.isNullOrEmpty())
            viewModel.search(2, initialStatus)
    }

    class UserAdapter(private val binding: ListScreenBinding, private val fragment: SearchFragment) : SearchGridAdapter() {

        override fun onUserClick(user: User) {
            fragment.selectedUser = user
            // Stores the user before showing the dialog, so the report/block result can refer to
            // it.
            RadioDialog.newInstance("KEY_CHOOSE_REPORT_BLOCK", fragment.getString(R.string.title_report_block), SerializableMap(SelectOptions.reportActions, 1)).show(fragment.parentFragmentManager, "")
        }

        /**
         * Relies on binding.activity having been set in onCreateView.
         */
        override fun onUserLongClick(user: User) {
            (binding.activity as MainActivity).showUserProfile(user)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
