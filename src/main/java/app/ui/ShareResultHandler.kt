/*
 * Observes UiState updates for the album tab, and the constructor's kind chooses between two
 * flows. Kind 0 stores a loaded user, marks the user reported after a ReportResult, or removes the
 * user from both view models after a PhotoResult, then shows an action-result dialog for the
 * latter two. Any other kind handles a sent like by adding its count to the user, showing a dialog
 * chosen by the like button used and pushing the updated user to both view models. Both flows send
 * point errors to the activity's point dialog and any other error to an alert.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.dialog.ActionResultDialogFragment
import app.dialog.AlertDialogFragment
import app.model.PhotoResult
import app.model.ReportResult
import app.model.SendLikeResult
import app.model.UiState
import app.model.User
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

internal class ShareResultHandler(private val fragment: AlbumTabFragment, private val kind: Int) :
    Observer<Any> {
    override fun onChanged(event: Any) {
        // Every emitted value must be a UiState; anything else throws ClassCastException.
        val event = event as UiState<*>
        when (kind) {
            0 -> {
                // This flow never shows or hides the banner, and Loading and any other state are
                // ignored.
                when (event) {
                    is UiState.Success -> {
                        // Success values of types other than User, ReportResult and PhotoResult
                        // are ignored.
                        val value = event.value
                        if (value is User) {
                            // A User value only replaces the stored user and shows no dialog.
                            fragment.user = value
                        } else if (value is ReportResult) {
                            (fragment.getUser()).isReport = true
                            // The report flag is set on the user before the result dialog opens,
                            // and that dialog gets an empty key.
                            ActionResultDialogFragment.newInstanceWithoutMessage(
                                "", 1
                            ).show(fragment.parentFragmentManager, "")
                        } else if (value is PhotoResult) {
                            // The user is removed from actionViewModel and then dialogViewModel
                            // before the dialog is shown, which gets the key "KEY_BLOCK_RESULT".
                            fragment.actionViewModel.removeUser(fragment.getUser())
                            fragment.dialogViewModel.removeUser(
                                fragment.getUser()
                            )
                            ActionResultDialogFragment.newInstanceWithoutMessage(
                                "KEY_BLOCK_RESULT", 2
                            ).show(fragment.parentFragmentManager, "")
                        }
                    }
                    is UiState.Error -> {
                        // A point error opens the activity's point dialog instead of the error
                        // message.
                        if (event.error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment.newInstance(event.error.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Loading shows the banner and Success or Error hides it, so the banner covers the
                // whole like request.
                when (event) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()

                        // Only SendLikeResult data is handled; any other Success data only hides
                        // the banner.
                        when (event.data) {
                            is SendLikeResult -> {
                                // Every branch of the when below assigns dialog exactly once, and
                                // its else branch covers all remaining button numbers.
                                val dialog: DialogFragment
                                // The sent count is added to the running total: a user at 10 likes
                                // who is sent 3 ends at 13.
                                fragment.getUser().likeCount+=event.data.likeCount
                                // The message shows the count just sent, 3 in that example, not
                                // the new total.
                                val message = fragment.getString(
                                    R.string.text_send_multiple_like_result,
                                    event.data.likeCount
                                )
                                // Button numbers 0, 1 and 2 choose dialog types 4, 5 and 6 with
                                // the count message; any other number gets type 3 with no message.
                                when (event.data.likeButtonNumber) {
                                    0 -> dialog =
                                        ActionResultDialogFragment.newInstance(
                                            4,
                                            "",
                                            message
                                        )
                                    1 -> dialog =
                                        ActionResultDialogFragment.newInstance(
                                            5,
                                            "",
                                            message
                                        )
                                    2 -> dialog =
                                        ActionResultDialogFragment.newInstance(
                                            6,
                                            "",
                                            message
                                        )
                                    else -> dialog =
                                        ActionResultDialogFragment.newInstanceWithoutMessage(
                                            "",
                                            3
                                        )
                                }
                                dialog.show(fragment.parentFragmentManager, "")
                                // Both view models receive the same updated user after the dialog
                                // is shown, so each holds the new likeCount.
                                fragment.actionViewModel.updateUser(
                                    fragment.getUser()
                                )
                                fragment.dialogViewModel.updateUser(
                                    fragment.getUser()
                                )
                            }
                        }
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // As in the other flow, a point error opens the point dialog and any other
                        // error shows its message in an alert.
                        if (event.error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment.newInstance(event.error.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
