/*
 * Reacts to UiState updates for a SearchFragment, with the kind passed in choosing the behavior.
 * Kind 0 stops the pull-to-refresh spinner and reports errors. Any other kind turns a successful
 * report or photo result, or an error, into a single dialog shown at the end.
 */
package app.ui

import androidx.lifecycle.Observer
import app.dialog.ActionResultDialogFragment
import app.dialog.AlertDialogFragment
import app.model.PhotoResult
import app.model.ReportResult
import app.model.UiState
import tokyo.grownup.connect.view.ui.MainActivity

class FragmentEventObserver( private val owner: SearchFragment, private val kind: Int ) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Any value that is not a UiState, null included, throws ClassCastException here.
        val state = value as UiState<*>
        when(kind) {
            0 -> {
                when (state) {
                    is UiState.EmptyState -> owner.binding.refreshLayout.isRefreshing = false
                    is UiState.Error -> {
                        owner.binding.refreshLayout.isRefreshing = false
                        val error = state.error
                        // Point errors go to the activity's own dialog, which needs the owner to
                        // be hosted by MainActivity; other errors show their message in an alert.
                        if (error.isPointError) {
                            (owner.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment.newInstance(error.message)
                                .show(owner.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                val dialog = when (state) {
                    is UiState.Success<*> -> {
                        val data = state.data
                        when (data) {
                            is ReportResult -> ActionResultDialogFragment.newInstanceWithoutMessage("", 1)
                            is PhotoResult -> {
                                // For a photo result the selected user is set again in the view
                                // model and the whole grid is redrawn before the dialog is built.
                                owner.viewModel.selectUser(owner.selectedUser)
                                owner.searchMultipleGridViewAdapter.notifyDataSetChanged()
                                ActionResultDialogFragment.newInstanceWithoutMessage("", 2)
                            }
                            else -> return
                        }                    }
                    is UiState.Error -> AlertDialogFragment.newInstance(state.error.message)
                    else -> return
                }
                dialog.show(owner.parentFragmentManager, "")
            }
        }
    }
}
