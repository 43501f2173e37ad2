/*
 * Serves the album tab as both an activity-result callback and a LiveData observer, and the
 * constructor's kind decides which of two behaviours each entry point runs. As a result callback,
 * kind 0 handles a capture's success flag and any other kind handles a picked content URI, opening
 * an album screen, a video thumbnail screen or an error dialog. As an observer, kind 0 reports the
 * outcome of a send and any other kind acts on a chat menu action. Both observer paths show the
 * activity banner while loading and hide it once a success or error arrives.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.ChatMenuAction
import app.model.SendMessageResult
import app.model.UiState
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * kind must match how the instance is registered: 0 expects a Boolean activity result, and any
 * other value expects a nullable Uri; a mismatch throws ClassCastException at the casts below.
 */
internal class ResultEventHandler(private val fragment: AlbumTabFragment, private val kind: Int) :
    ActivityResultCallback<Any?>,
    Observer<Any> {
    override fun onActivityResult(activityResult: Any?) {
        when (kind) {
            0 -> {
                // Only true continues; false leaves the screen as it is.
                val result = activityResult as Boolean
                if (result) {
                    // The result carries only a flag, so the image location is read from the
                    // application's imageUri.
                    val uri = (fragment.requireActivity().application as MyApplication).imageUri
                    fragment.showAlbumFragment(uri.toString())
                }
            }

            else -> {
                // A null Uri is ignored, so nothing is shown.
                val result = activityResult as Uri?
                if (result != null) {
                    // MIME タイプで画像と動画を振り分ける
                    val type = fragment.context?.contentResolver?.getType(result) ?: ""
                    if (type.startsWith("image/")) {
                        fragment.showAlbumFragment(result.toString())
                    } else if (type.startsWith("video/")) {
                        // The thumbnail screen is added on top of what R.id.container already
                        // holds instead of replacing it.
                        fragment.parentFragmentManager.commit {
                            add(
                                R.id.container,
                                VideoThumbnailFragment.newInstance(result.toString())
                            )
                            // Recording the transaction under "t2" lets Back pop the thumbnail
                            // screen and return to the album tab.
                            addToBackStack("t2")
                        }
                    } else {
                        // Any other type, for example "audio/mpeg", lands here.
                        AlertDialogFragment.newInstance(fragment.getString(R.string.dialog_file_not_found_error))
                            .show(fragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }

    override fun onChanged(event: Any) {
        // Every emitted value must be a UiState; anything else throws ClassCastException.
        val event = event as UiState<*>
        when (kind) {
            0 -> {
                // Loading shows the banner and Success or Error hides it, so the banner covers the
                // whole request; any other state is ignored.
                when (event) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }

                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()
                        // A Success whose value is not a SendMessageResult still hides the banner
                        // but shows no dialog.
                        val result = event.value as? SendMessageResult
                        if (result != null) {
                            // The search is cleared before the confirmation dialog is built and
                            // shown.
                            fragment.clearSearch()
                            // messageType 2 picks the image text, 3 the video text and any other
                            // value the plain message text, all under the confirm title.
                            val dialog = when (result.messageType) {
                                2 ->
                                    AlertDialogFragment.newInstanceWithTitle(
                                        fragment.getString(R.string.title_confirm),
                                        fragment.getString(R.string.dialog_image_send_result)
                                    )

                                3 ->
                                    AlertDialogFragment.newInstanceWithTitle(
                                        fragment.getString(R.string.title_confirm),
                                        fragment.getString(R.string.dialog_video_send_result)
                                    )

                                else ->
                                    AlertDialogFragment.newInstanceWithTitle(
                                        fragment.getString(R.string.title_confirm),
                                        fragment.getString(R.string.dialog_message_send_result)
                                    )
                            }
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    }

                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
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
                when (event) {
                    is UiState.Loading -> {
                        (fragment.activity as MainActivity).showBanner()
                    }

                    is UiState.Success -> {
                        (fragment.activity as MainActivity).hideBanner()

                        // Only ChatMenuAction values are acted on; other Success values only hide
                        // the banner.
                        val result = event.value
                        if (result is ChatMenuAction) {
                            // Code 35 opens the user's album image and code 36 the album video;
                            // any other code does nothing.
                            when (result.actionCode) {
                                35 -> {
                                    fragment.parentFragmentManager.commit {
                                        add(
                                            R.id.container,
                                            ImageViewerFragment.newInstance(
                                                (fragment.getUser()).albumImageUrl,
                                                ""
                                            )
                                        )
                                        // The same "t2" back-stack name lets Back close the image
                                        // viewer.
                                        addToBackStack("t2")
                                    }
                                }

                                36 -> {
                                    fragment.startActivity(
                                        Intent(Intent.ACTION_VIEW).setDataAndType(
                                            Uri.parse((fragment.getUser()).albumVideoUrl), "video/*"
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is UiState.Error -> {
                        (fragment.activity as MainActivity).hideBanner()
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
