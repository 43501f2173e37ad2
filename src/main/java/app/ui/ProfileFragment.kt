/*
 * Shows a vertical list backed by a ProfileListAdapter on a data-bound screen, with a registration
 * flag taken from the fragment arguments. onCreateView inflates the layout, binds the fragment
 * itself into it, reads the flag and attaches the RecyclerView. onViewCreated then observes the
 * view model's action state and starts a user-data fetch. Create instances through newInstance so
 * the argument bundle exists before requireArguments runs. binding is set only in onCreateView, so
 * clearSearchFocus must not be called before that.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerScreenBinding
import app.dialog.ViewStateObserver
import app.lists.ProfileListAdapter
import app.viewmodel.UserDataFetcher
import app.viewmodel.UserViewModel2
import kotlinx.coroutines.launch
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import androidx.core.os.bundleOf

class ProfileFragment : Fragment() {

    lateinit var binding: RecyclerScreenBinding

    private val viewModel by viewModels<UserViewModel2>()
    /**
     * Created along with the fragment, so the same adapter instance is reattached if the view is
     * recreated.
     */
    val adapter = ProfileListAdapter()
    var registered = false

    companion object Factory {
        private const val DEFAULT_VALUE = 0
        /**
         * Delegates to the nested factory object, which builds the argument bundle.
         */
        fun newInstance(isRegistered: Boolean) = ProfileFragmentFactory.newInstance(isRegistered)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<RecyclerScreenBinding>(
            inflater,
            R.layout.fragment_lp_profile,
            container,
            false,
        )
        binding.viewModel = this@ProfileFragment

        // requireArguments throws IllegalStateException when no bundle was set, and a missing key
        // reads as false.
        registered = requireArguments().getBoolean("ARG_IS_REGISTERED")

        binding.recyclerView.run {
            // The qualifier picks the fragment's adapter field rather than the RecyclerView
            // property of the same name inside run.
            adapter = this@ProfileFragment.adapter
            layoutManager =
                LinearLayoutManager(this@ProfileFragment.context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.actionState.observe(viewLifecycleOwner, ViewStateObserver(9, this))

        val app = requireActivity().application as MyApplication
        // The fetch runs in the view model's scope, so it is not cancelled when the view is
        // destroyed, only when the view model is cleared.
        viewModel.viewModelScope.launch { UserDataFetcher(viewModel).getLpUserData(app.sub1Value) }
    }

    object ProfileFragmentFactory {
        fun newInstance(isRegistered: Boolean): ProfileFragment {
            return ProfileFragment().apply {
                // The key must match the one read in onCreateView.
                arguments = bundleOf(
                    "ARG_IS_REGISTERED" to isRegistered
                )
            }
        }
    }

    fun clearSearchFocus() {
        binding.searchInput.clearFocus()
    }
}
