/*
 * Shows the success screen: it binds the fragment and MainActivity into the layout, marks
 * navigation item 4, listens for the KEY_SUCCEED result and observes the view model's album state
 * for the lifetime of the view.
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
import app.binding.DualEditTextBinding
import app.dialog.FragmentObserver
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class SucceedFragment : Fragment() {

    lateinit var binding: DualEditTextBinding

    val viewModel by viewModels<UserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_succeed, container, false)

        // The layout's viewModel variable receives the fragment itself, not the UserViewModel
        // instance.
        binding.viewModel = this

        binding.activity = activity as MainActivity

        (activity as MainActivity).updateNavigationIcons(4)

        // Registered on each view creation; a later registration for the same key replaces the
        // earlier listener.
        setFragmentResultListener("KEY_SUCCEED", StartupRedirectListener(this))

        return binding.root

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed, not
        // just when the fragment is.
        viewModel.albumState.observe(viewLifecycleOwner, FragmentObserver(28, this))

    }

}
