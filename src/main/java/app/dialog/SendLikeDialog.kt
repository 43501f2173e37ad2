/*
 * Shows a non-cancelable, full-screen dialog that loads send-like settings for a user and, when
 * one of three buttons is tapped, returns the matching setting to the caller as a fragment result.
 * newInstance puts the user and a request key into the arguments, onCreateView reads the user
 * back, and onViewCreated starts the load while an observer copies each successful load into
 * results. onButtonClick then reads results by button position. Until a Success arrives, results
 * is empty, so a tap only dismisses the dialog and sends nothing.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.binding.ConstraintBinding
import app.model.SendLikeSetting
import app.model.SendLikeSettings
import app.model.UiState
import app.model.User
import app.viewmodel.UserViewModel2
import kotlinx.coroutines.launch
import tokyo.grownup.connect.R
import java.util.ArrayList

class SendLikeDialog : DialogFragment() {

	lateinit var binding: ConstraintBinding
	private val viewModel by viewModels<UserViewModel2>()
	val results = ArrayList<SendLikeSetting>()
	private lateinit var user: User

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_send_like, null, false)
		binding.state = this
		isCancelable = false
		// Requires the ARG_USER argument that newInstance sets; requireArguments throws if the
		// dialog has no arguments at all.
		user = requireArguments().getSerializable("ARG_USER") as User
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		dialog?.run {
			window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			// A transparent background together with the full-screen size leaves only the layout's
			// own drawing visible.
			window?.setBackgroundDrawable(ColorDrawable(0))
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// The same state is also handed to FragmentObserver with kind 2, in addition to the
		// observer below.
		viewModel.approachState.observe(viewLifecycleOwner, FragmentObserver(2, this))
		viewModel.approachState.observe(viewLifecycleOwner) { state ->
			if (state is UiState.Success) {
				// Clearing first makes each Success replace the list rather than append to it; a
				// result that is not SendLikeSettings throws on the cast.
				results.clear()
				results.addAll((state.result as SendLikeSettings).sendLikeSettings)
			}
		}

		val requestUser = user
		with(viewModel) {
			// Skip the request while one is already running
			if (approachState.value != UiState.Loading) {
				// Setting Loading before launching means a view recreated while the fetch runs
				// sees Loading and does not start a second request.
				approachState.setValue(UiState.Loading)
				viewModelScope.launch { fetchSendLikeSettings(requestUser) }
			}
		}
	}

	fun onButtonClick(view: View) {
		// The dialog is dismissed before the id check, so any click closes it, even from an
		// unknown view.
		dialog?.dismiss()
		// Maps button1 to 0, button2 to 1 and button3 to 2; any other id returns without a result.
		val index = when (view.id) {
			R.id.button1 -> 0
			R.id.button2 -> 1
			R.id.button3 -> 2
			else -> null
		} ?: return

		// If only two settings loaded, button3 gives index 2, which is not below size 2, so no
		// result is sent; a blank request key also suppresses it.
		if (index < results.size && !requireArguments().getString("ARG_REQUEST_KEY", "").isBlank()) setFragmentResult(
			requireArguments().getString("ARG_REQUEST_KEY", ""),
			bundleOf(
				"RESULT_IS_PUSH" to results[index].is_push,
				"RESULT_LIKE_COUNT" to results[index].like_count,
				"RESULT_LIKE_POINT" to results[index].like_point,
				"RESULT_BUTTON_NUMBER" to index,
			)
		)

	}

	companion object {
		/**
		 * The request key is always KEY_SEND_LIKE_DIALOG, so a listener must register under that
		 * key to receive the choice.
		 */
		fun newInstance(user: User) = SendLikeDialog().apply {
			arguments = bundleOf(
				"ARG_REQUEST_KEY" to "KEY_SEND_LIKE_DIALOG",
				"ARG_USER" to user
			)
		}
	}
}

// The result bundle names the setting's fields as the server's columns.
private val SendLikeSetting.is_push get() = isPush
private val SendLikeSetting.like_count get() = likeCount
private val SendLikeSetting.like_point get() = likePoint
