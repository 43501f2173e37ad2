/*
 * Routes values for SearchAlbumFragment from several LiveData sources and activity-result
 * launchers, acting as both the observer and the result callback. The constructor index picks one
 * branch in each callback, and each branch casts the incoming Any? to the type it expects.
 * Observer branches refresh the album list adapter, or track a like-send or message-send UiState
 * with progress and dialogs. Result branches pass a picked image or video on to the owner's chat
 * preview or to a thumbnail screen. They share state only through the owner's selectedItem,
 * adapter, binding and view models.
 */
package app.ui

import androidx.lifecycle.Observer
import androidx.activity.result.ActivityResultCallback
import android.net.Uri
import android.view.View
import androidx.fragment.app.commit
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.model.UiState
import app.model.SendLikeResult
import app.model.SendMessageResult
import app.dialog.ActionResultDialogFragment
import app.dialog.AlertDialogFragment

/**
 * The index is fixed at construction, and onChanged and onActivityResult read it independently, so
 * the same number selects unrelated branches in each; an instance must be registered with a source
 * whose value type matches its branch, or the unchecked cast throws ClassCastException.
 */
class ResultDispatcher(
    private val index: Int,
    private val owner: SearchAlbumFragment
) : Observer<Any?>, ActivityResultCallback<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // Casting to List<Nothing> lets the value be assigned to items whatever the
                // adapter's element type is; generics are erased, so a wrong element type fails
                // only when the adapter reads an item, and notifyDataSetChanged rebinds every row.
                owner.searchAlbumListAdapter.items = value as List<Nothing>
                owner.searchAlbumListAdapter.notifyDataSetChanged()
            }
            1 -> {
                owner.searchAlbumListAdapter.items = value as List<Nothing>
                owner.searchAlbumListAdapter.notifyDataSetChanged()
            }
            2 -> {
                // Loading shows the activity's progress, Success and Error both hide it before
                // doing anything else so it never stays up after a result, and any other UiState
                // subtype is ignored.
                when (val result = value as UiState<*>) {
                    is UiState.Loading -> {
                        // The fragment must be attached to a MainActivity here, because a null or
                        // different activity makes the cast throw.
                        owner.activity.let { (it as MainActivity).showProgress() }
                    }
                    is UiState.Success -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        // A Success payload that is not a SendLikeResult is ignored without hiding
                        // anything else or showing a dialog.
                        when (val sendLikeResult = result.data) {
                            is SendLikeResult -> {
                                // The count just sent is added to the selected item's running
                                // total, for example 10 existing plus 3 sent gives 13. The view
                                // models are updated only afterwards, so they receive the new
                                // total.
                                owner.selectedItem.likeCount += sendLikeResult.likeCount
                                val title = owner.getString(
                                    R.string.text_send_multiple_like_result,
                                    sendLikeResult.likeCount
                                )
                                // likeButtonNumber 0, 1 and 2 pick dialog types 4, 5 and 6 with
                                // the formatted title, and any other value falls back to the
                                // variant without a message, type 3.
                                when (sendLikeResult.likeButtonNumber) {
                                    0 -> ActionResultDialogFragment.ActionResultDialogFactory
                                        .newInstance(4, "", title)
                                    1 -> ActionResultDialogFragment.ActionResultDialogFactory
                                        .newInstance(5, "", title)
                                    2 -> ActionResultDialogFragment.ActionResultDialogFactory
                                        .newInstance(6, "", title)
                                    else -> ActionResultDialogFragment.ActionResultDialogFactory
                                        .newInstanceWithoutMessage("", 3)
                                }.show(owner.parentFragmentManager, "")
                                // Both view models are given the same mutated selectedItem
                                // instance, so the search state and the home user data show the
                                // same like count.
                                owner.searchViewModel.updateUserState(owner.selectedItem)
                                owner.homeViewModel.updateUser(owner.selectedItem)
                            }
                        }
                    }
                    is UiState.Error -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        val error = result.error
                        // Point errors go to the activity's own dialog instead of the generic
                        // alert that shows the error message.
                        if (error.isPointError) {
                            owner.activity
                                .let { (it as MainActivity).showPointDialog() }
                        } else {
                            AlertDialogFragment.AlertDialogFactory.newInstance(error.message)
                                .show(owner.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // Every index other than 0, 1 or 2 is treated as a message-send UiState.
                when (val result = value as UiState<*>) {
                    is UiState.Loading -> {
                        owner.activity.let { (it as MainActivity).showProgress() }
                    }
                    is UiState.Success -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        when (result.data) {
                            is SendMessageResult -> {
                                // After a successful send, the container is hidden and the input
                                // loses focus and is emptied, so the next message starts blank.
                                owner.binding.container.visibility = View.GONE
                                owner.binding.messageText.apply {
                                    clearFocus()
                                    text.clear()
                                }
                                // messageType 2 selects the image-sent text and 3 the video-sent
                                // text; every other value gets the general message-sent text.
                                when ((result.data as SendMessageResult).messageType) {
                                    2 -> AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                        owner.getString(R.string.title_confirm),
                                        owner.getString(R.string.dialog_image_send_result)
                                    )
                                    3 -> AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                        owner.getString(R.string.title_confirm),
                                        owner.getString(R.string.dialog_video_send_result)
                                    )
                                    else -> AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                        owner.getString(R.string.title_confirm),
                                        owner.getString(R.string.dialog_message_send_result)
                                    )
                                }.show(owner.parentFragmentManager, "")
                            }
                        }
                    }
                    is UiState.Error -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        val error = result.error
                        if (error.isPointError) {
                            owner.activity
                                .let { (it as MainActivity).showPointDialog() }
                        } else {
                            AlertDialogFragment.AlertDialogFactory.newInstance(error.message)
                                .show(owner.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Index 0 expects a Boolean and every other index expects a nullable Uri; a result of another
     * type throws on the cast.
     */
    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                // Only a true result reads the image URI kept on MyApplication, so that value has
                // to be set before this launcher returns.
                if (result as Boolean) {
                    val photoUrl =
                        (owner.requireActivity().application as MyApplication).imageUri.toString()
                    owner.showChatMessage(photoUrl)
                }
            }
            else -> {
                // A null Uri skips the whole block, and nothing is shown.
                val uri = result as Uri?
                uri?.let {
                    val contentResolver = owner.context?.contentResolver
                    // With no context or an unknown type, mimeType becomes empty and falls through
                    // to the error dialog; for example image/jpeg goes to showChatMessage,
                    // video/mp4 opens a thumbnail screen and application/pdf shows the not-found
                    // dialog.
                    val mimeType = contentResolver?.getType(uri) ?: ""
                    when {
                        mimeType.startsWith("image/") -> {
                            owner.showChatMessage(uri.toString())
                        }
                        mimeType.startsWith("video/") -> {
                            // The thumbnail fragment is added over the current one and put on the
                            // back stack, so Back returns to this screen.
                            owner.parentFragmentManager.commit {
                                add(
                                    R.id.container,
                                    VideoThumbnailFragment.newInstance(uri.toString())
                                )
                                addToBackStack("p4")
                            }
                        }
                        else -> AlertDialogFragment.AlertDialogFactory
                            .newInstance(owner.getString(R.string.dialog_file_not_found_error))
                            .show(owner.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
