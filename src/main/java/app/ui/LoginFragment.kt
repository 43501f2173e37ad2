/*
 * Shows the login screen, hides the host activity's progress bar, and wires the activity-scoped
 * LoginViewModel to the host. The loginState observer shows the activity banner only while
 * loading. Each userInfo value is stored as MainActivity.loginUser and is also passed to
 * FragmentObserver with kind 11. Loading starts only after these observers are registered.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.RelativeRootBinding
import app.model.UiState
import app.dialog.FragmentObserver
import app.viewmodel.LoginViewModel
import app.viewmodel.SearchViewModel
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class LoginFragment : Fragment() {

	private lateinit var binding: RelativeRootBinding
	/**
	 * Scoped to the activity, so the same instance and its LiveData values are shared beyond this
	 * fragment's view lifetime.
	 */
	private val loginViewModel by activityViewModels<LoginViewModel>()
	val settingsViewModel by viewModels<UserViewModel>()
	val accountViewModel by viewModels<SearchViewModel>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
		binding.invalidateVariables()
		(activity as MainActivity).hideProgressBar()
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// Any state other than Loading, including Success and Error, hides the banner.
		loginViewModel.loginState.observe(viewLifecycleOwner) { state ->
			if (state is UiState.Loading) {
				(activity as MainActivity).showBanner()
			} else {
				(activity as MainActivity).hideBanner()
			}
		}

		// Each cast throws if the host activity is not MainActivity.
		loginViewModel.userInfo.observe(viewLifecycleOwner) { user ->
			(activity as MainActivity).loginUser = user
			(activity as MainActivity).hideProgressBar()
		}
		// The loaded account also routes to the first screen.
		loginViewModel.userInfo.observe(viewLifecycleOwner, FragmentObserver(11, this))

		// Called after the observers are attached, so the values it produces reach them.
		loginViewModel.loadLoginUserData()
	}
}
