/*
 * Reacts to UI state values for a SearchNewcomerFragment by showing or hiding the host
 * MainActivity's banner and surfacing errors. The index given at construction picks one of two
 * handlers: index 0 handles a general state stream, and any other index handles the like-sending
 * stream, which also advances to the next item on success. Both handlers need the value to be a
 * UiState and the fragment to be attached to a MainActivity, or the casts throw.
 */
package app.ui

import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.SendLikeResult
import app.model.UiState
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Observes UI state for [SearchNewcomerFragment].
 */
class ActionObserver(private val fragment: SearchNewcomerFragment, private val index: Int) :
    Observer<Any?> {

    // index selects which LiveData this observer is attached to
    override fun onChanged(t: Any?) {
        // Handler for index 0. Success falls into the empty branch, so the banner stays as Loading
        // left it.
        fun changed0(t: Any?) {
            (t as UiState<*>).run {
                when (this) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.EmptyState -> {
                        (fragment.activity as MainActivity).hideBanner()
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // Point errors open the activity's point dialog instead of the generic
                        // alert, and both paths hide the banner first.
                        if (error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment.newInstance(error.message).show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
        }

        /** いいね */
        fun changed1(t: Any?) {
            (t as UiState<*>).run {
                when (this) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
                        if (error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment.newInstance(error.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // Only a SendLikeResult payload advances the list; any other Success
                        // payload just hides the banner.
                        if (data is SendLikeResult) {
                            fragment.showNextItem()
                        }
                    }
                    else -> {}
                }
            }
        }

        // Any index other than 0, such as 1 or 2, routes to the like handler.
        if (index == 0) {
            changed0(t)
        } else {
            changed1(t)
        }
    }
}
