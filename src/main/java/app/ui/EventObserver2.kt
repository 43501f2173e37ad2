/*
 * Routes view-model state updates and activity results for ProfileFragment2 through one object
 * whose kind picks the behaviour. Kind 0 handles loaded users, report results and PhotoResult
 * outcomes, and opens a video thumbnail screen. Every other kind handles like-sending with a
 * loading banner, and opens a voice recorder or a confirm prompt. Both callbacks write straight
 * into the owner's user and view models and show dialogs on its parent fragment manager, so the
 * owner must be attached to a MainActivity when they fire. T is cast unchecked: onChanged expects
 * UiState values and onActivityResult expects a Boolean.
 */
package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.dialog.ActionResultDialogFragment
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment
import app.model.PhotoResult
import app.model.ReportResult
import app.model.SendLikeResult
import app.model.UiState
import app.model.User
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class EventObserver2<T>(val owner: ProfileFragment2, val kind: Int) : Observer<T>,
    ActivityResultCallback<T> {
    /**
     * Errors flagged as point errors open the activity's point dialog, and other errors show an
     * alert with their message; any other UiState, such as Loading for kind 0, is ignored.
     */
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val state = t as UiState<*>
                if (state is UiState.Success<*>) {
                    val result = state.result
                    when (result) {
                        is User -> {
                            // The user is replaced before bindUser runs, so the view is drawn from
                            // the newly delivered data.
                            owner.user = result
                            owner.bindUser()
                        }
                        is ReportResult -> {
                            // The current user is marked as reported before the result dialog
                            // appears.
                            owner.user.isReport = true
                            ActionResultDialogFragment.newInstanceWithoutMessage("", 1)
                                .show(owner.parentFragmentManager, "")
                        }
                        is PhotoResult -> {
                            // On a PhotoResult the user is removed from both the report and block
                            // view models. A result dialog with request key KEY_BLOCK_RESULT is
                            // then shown, so a listener on that key can react.
                            owner.reportViewModel.removeUser(owner.user)
                            owner.blockViewModel.removeUser(owner.user)
                            ActionResultDialogFragment.newInstanceWithoutMessage("KEY_BLOCK_RESULT", 2)
                                .show(owner.parentFragmentManager, "")
                        }
                    }
                } else if (state is UiState.Error) {
                    val error = state.error
                    if (error.isPointError) {
                        (owner.activity as MainActivity).showPointDialog()
                    } else {
                        AlertDialogFragment.newInstance(error.message)
                            .show(owner.parentFragmentManager, "")
                    }
                }
            }
            else -> {
                val state = t as UiState<*>
                // Loading shows the activity banner, and Success and Error both hide it again, so
                // the banner stays up while a request is in flight.
                if (state is UiState.Loading) {
                    (owner.activity as MainActivity).showBanner()
                } else if (state is UiState.Success<*>) {
                    (owner.activity as MainActivity).hideBanner()
                    val result = state.result
                    if (result is SendLikeResult) {
                        // Adds the sent count to the user's total: 2 existing likes plus a result
                        // of 3 gives 5.
                        owner.user.likeCount += result.likeCount
                        owner.user.approachStatus = 1 // liked once: further likes are paid packages
                        val message = owner.getString(
                            R.string.text_send_multiple_like_result,
                            result.likeCount
                        )
                        // likeButtonNumber 0, 1 and 2 choose dialog kinds 4, 5 and 6 with the
                        // formatted message; any other number falls back to kind 3 without a
                        // message.
                        val dialog = when (result.likeButtonNumber) {
                            0 -> ActionResultDialogFragment.newInstance(4, "", message)
                            1 -> ActionResultDialogFragment.newInstance(5, "", message)
                            2 -> ActionResultDialogFragment.newInstance(6, "", message)
                            else -> ActionResultDialogFragment.newInstanceWithoutMessage("", 3)
                        }
                        dialog.show(owner.parentFragmentManager, "")
                        // The changed user is handed to both view models after the dialog is
                        // shown, so they hold the new count and status.
                        owner.reportViewModel.updateUser(owner.user)
                        owner.blockViewModel.updateUser(owner.user)
                    }
                } else if (state is UiState.Error) {
                    (owner.activity as MainActivity).hideBanner()
                    val error = state.error
                    if (error.isPointError) {
                        (owner.activity as MainActivity).showPointDialog()
                    } else {
                        AlertDialogFragment.newInstance(error.message).show(owner.parentFragmentManager, "")
                    }
                }
            }
        }
    }

    override fun onActivityResult(t: T) {
        when (kind) {
            0 -> {
                // Only a true result opens the thumbnail screen; false does nothing.
                val success = t as Boolean
                if (success) {
                    // The screen is added over the current one in R.id.container with back-stack
                    // entry e3, so Back removes it again.
                    owner.parentFragmentManager.beginTransaction().apply {
                        val uri =
                            (owner.requireActivity().application as MyApplication).videoUri.toString()
                        add(R.id.container, VideoThumbnailFragment.newInstance(uri))
                        addToBackStack("e3")
                    }.commit()
                }
            }
            else -> {
                // True adds the recorder screen with back-stack entry e3; false shows a confirm
                // dialog with the record-audio-denied message, answered under
                // KEY_PERMISSION_SETTING.
                val success = t as Boolean
                if (success) {
                    owner.parentFragmentManager.beginTransaction().apply {
                        add(
                            R.id.container,
                            VoiceRecorderFragment2().apply {
                                arguments = bundleOf(Pair("ARG_REQUEST_KEY", "KEY_RECORDING_VOICE"))
                            })
                        addToBackStack("e3")
                    }.commit()
                } else {
                    ConfirmDialogFragment.newInstance(
                        "KEY_PERMISSION_SETTING",
                        owner.getString(R.string.title_confirm),
                        owner.getString(R.string.error_record_audio_permission_denied)
                    ).show(owner.parentFragmentManager, "")
                }
            }
        }
    }
}
