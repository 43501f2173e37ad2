/*
 * Shows a radio form for choosing secession options, binding the fragment and its host
 * MainActivity into the layout and listening for a "KEY_SECESSION" fragment result. Once the view
 * exists, it observes the view model's UI state and starts loading the options in the view model's
 * coroutine scope, unless a load is already marked as running.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.RadioFormBinding
import app.dialog.FragmentObserver
import app.model.SecessionOption
import app.model.UiState
import app.viewmodel.SessionViewModel
import app.viewmodel.loadSecessionOptions
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SecessionFragment : Fragment() {

    val viewModel: SessionViewModel by viewModels()
    @JvmField var savedStatus = 0
    lateinit var binding: RadioFormBinding
    val items = ArrayList<SecessionOption>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<RadioFormBinding>(inflater, R.layout.fragment_secession, container, false).apply {
            setViewModel(this@SecessionFragment)
            // Requires the host to be MainActivity; any other host makes this cast throw
            // ClassCastException.
            activity = this@SecessionFragment.activity as MainActivity
        }
        (activity as MainActivity).updateNavigationIcons(4)
        setFragmentResultListener("KEY_SECESSION", ActivityFinishListener(this))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed even
        // if the fragment remains.
        viewModel.state.observe(viewLifecycleOwner, FragmentObserver(27, this))
        // Load the options only if a load is not already in progress
        if (viewModel.state.value != UiState.Loading) {
            // Set synchronously before launching, so a view recreated while the coroutine runs
            // sees Loading and does not start a second load.
            viewModel.state.value = UiState.Loading
            viewModel.viewModelScope.launch { viewModel.loadSecessionOptions() }
        }
    }
}
