/*
 * Routes LiveData emissions for a search-album screen into UI effects, with the constructor's kind
 * choosing which of four branches reads each value. Kind 0 ends the pull-to-refresh spinner and
 * reports errors. Kind 1 pushes a new list into the fragment's adapter. Kind 2 answers report or
 * photo results with a result dialog, and any other kind drives the activity banner and opens
 * viewers for the fragment's selectedItem. Each branch casts the value to the type it expects, so
 * a wrong pairing of observer and source fails at the cast.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import app.dialog.ActionResultDialogFragment
import app.dialog.AlertDialogFragment
import app.model.ChatMenuAction
import app.model.PhotoResult
import app.model.ReportResult
import app.model.UiState
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Forwards to the binding's refreshLayout under the name the branches below use, adding no
 * behaviour of its own.
 */
private val app.binding.MainScreenBinding3.swipeRefreshLayout get() = refreshLayout

class EventObserver3(val fragment: SearchAlbumFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as UiState<*>
                when (state) {
                    is UiState.Completed -> {
                        // Completed and Error both stop the spinner, so a failed refresh does not
                        // leave it running; other states leave it untouched.
                        fragment.binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is UiState.Error -> {
                        fragment.binding.swipeRefreshLayout.isRefreshing = false

                        // Point errors go to the activity's own dialog rather than a generic
                        // alert; the cast to MainActivity throws if another activity hosts the
                        // fragment.
                        if (state.error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment
                                .newInstance(state.error.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {
                    }
                }
            }
            1 -> {
                // Erasure means the element type is not checked here, so a list of the wrong type
                // only fails when the adapter reads its items.
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Nothing>
                fragment.searchAlbumListAdapter.items = items
                // The whole list is redrawn because no per-item change range is known.
                fragment.searchAlbumListAdapter.notifyDataSetChanged()
            }
            2 -> {
                val state = value as UiState<*>
                when (state) {
                    is UiState.Success -> {
                        val data = state.data
                        // Success data of any other type is ignored without a dialog.
                        if (data is ReportResult) {
                            ActionResultDialogFragment
                                .newInstanceWithoutMessage("", 1)
                                .show(fragment.parentFragmentManager, "")
                        } else if (data is PhotoResult) {
                            // The view model gets the selected item before the redraw, so the rows
                            // drawn next reflect whatever that call changes.
                            fragment.searchViewModel.clearSelection(fragment.selectedItem)
                            fragment.searchAlbumListAdapter.notifyDataSetChanged()

                            ActionResultDialogFragment
                                .newInstanceWithoutMessage("", 2)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }

                    is UiState.Error -> {
                        AlertDialogFragment
                            .newInstance(state.error.message)
                            .show(fragment.parentFragmentManager, "")
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Loading shows the banner, and both Success and Error hide it, so it is cleared
                // on either outcome.
                val state = value as UiState<*>
                when (state) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }
                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()

                        val data = state.data
                        if (data is ChatMenuAction) {
                            // Only codes 35 and 36 act; any other action just leaves the banner
                            // hidden.
                            when (data.action) {
                                35 -> {
                                    //全画面写真
                                    val manager = fragment.parentFragmentManager
                                    // The viewer is added on top of the container instead of
                                    // replacing it, so Back removes it and the list underneath
                                    // reappears unchanged.
                                    val transaction = manager.beginTransaction()
                                    // operation 1 adds the fragment to the container
                                    transaction.add(R.id.container, ImageViewerFragment.newInstance(
                                        fragment.selectedItem.albumImageUrl, ""), null)
                                    transaction.addToBackStack("p4")
                                    transaction.commit()
                                }
                                36 -> {
                                    //全画面動画
                                    val intent = Intent(Intent.ACTION_VIEW)
                                        .setDataAndType(Uri.parse(fragment.selectedItem.albumVideoUrl), "video/*")
                                    fragment.startActivity(intent)
                                }
                            }
                        }
                    }
                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()

                        if (state.error.isPointError) {
                            (fragment.activity as MainActivity).showPointDialog()
                        } else {
                            AlertDialogFragment
                                .newInstance(state.error.message)
                                .show(fragment.parentFragmentManager, "")
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
