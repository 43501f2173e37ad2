/*
 * Updates a MessageThreadFragment from three observed streams, chosen by the index given at
 * construction: 0 and 1 carry UiState values, and 2 carries the LoginUser. The state handlers
 * toggle the host MainActivity's banner and show an AlertDialogFragment on error. On a
 * MatchingResult success, the index 1 handler shows the matching dialog, resets the point mode
 * position and turns off the daily matching flag and the forward image. The index 2 handler keeps
 * the forward image's visibility in line with that same flag.
 */
package app.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.dialog.MatchingUsersDialog
import app.model.LoginUser
import app.model.MatchingResult
import app.model.UiState
import tokyo.grownup.connect.view.ui.MainActivity

/** Observes UI state and login user data for [MessageThreadFragment]. */
class EventObserver(private val fragment: MessageThreadFragment, private val index: Int) :
    Observer<Any?> {

    // index selects which LiveData this observer is attached to
    override fun onChanged(t: Any?) {
        fun changed0(t: Any?) {
            (t as UiState<*>).run {
                when (this) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.EmptyState -> {
                        (fragment.activity as MainActivity).hideBanner()
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        AlertDialogFragment.newInstance(error.message).show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
        }

        fun changed1(t: Any?) {
            (t as UiState<*>).run {
                when (this) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.EmptyState -> {
                        (fragment.activity as MainActivity).hideBanner()
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()

                        // Leaves the run block early, so a Success without a MatchingResult only
                        // hides the banner and skips the dialog and the resets below.
                        if (data !is MatchingResult) {
                            return@run
                        }
                        MatchingUsersDialog().apply {
                            arguments = bundleOf("ARG_MATCHING_TYPE" to 1)
                        }.show(fragment.parentFragmentManager, "")

                        // ポインタを初期位置へ
                        fragment.pointModeViewModel.setPosition(0)

                        // Sets the flag on the held LoginUser in place. No new value is posted, so
                        // the forward image is hidden directly below instead of through changed2.
                        // Nothing happens if userInfo holds null.
                        fragment.userViewModel.userInfo.value?.let {
                            it.isAvailableDailyMatching = false
                        }

                        fragment.binding.forwardImage.visibility = View.GONE
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        AlertDialogFragment.newInstance(error.message).show(fragment.parentFragmentManager, "")
                    }
                    else -> {}
                }
            }
        }

        fun changed2(t: Any?) {
            (t as LoginUser).run {
                // Visible only while daily matching is available; for example, false gives GONE.
                fragment.binding.forwardImage.visibility = if (isAvailableDailyMatching) View.VISIBLE else View.GONE
            }
        }

        // Indexes 0 and 1 pick their own handlers. Every other index, including negatives, is
        // treated as the LoginUser stream.
        if (index == 0) {
            changed0(t)
        } else if (index == 1) {
            changed1(t)
        } else {
            changed2(t)
        }
    }
}
