/*
 * Turns taps on the search album list into actions for the selected user. Each handler first
 * records the user in the fragment's selectedItem, then picks what to open: a confirm dialog for
 * an image or video, a voice player, the message input with the keyboard, a like or first-approach
 * request, a report/block choice, or the user's profile.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.MainScreenBinding3
import app.dialog.ConfirmDialogFragment
import app.dialog.CustomDialogPlayVoiceFragment
import app.dialog.RadioDialog
import app.dialog.SendLikeDialog
import app.lists.SearchAlbumAdapter
import app.model.SerializableMap
import app.model.User
import app.options.SelectOptions
import tokyo.grownup.connect.R

class AlbumItemListener(
    private val binding: MainScreenBinding3,
    private val fragment: SearchAlbumFragment
) : SearchAlbumAdapter() {
    /**
     * The album type picks the media kind: 1 image, 2 video, 3 voice. Any other type, or a blank
     * URL for the chosen kind, does nothing beyond storing the user.
     */
    override fun onAlbumClick(user: User) {
        fragment.selectedItem = user
        when(fragment.albumType) {
            1 -> if(!user.albumImageUrl.isBlank()) {
                ConfirmDialogFragment.newInstance(
                    "KEY_CONFIRM_SHOW_IMAGE", fragment.getString(R.string.title_image),
                    fragment.getString(R.string.dialog_confirm_show_image)).show(fragment.parentFragmentManager, "")
            }
            2 -> if(!user.albumVideoUrl.isBlank()) {
                ConfirmDialogFragment.newInstance(
                    "KEY_CONFIRM_PLAY_VIDEO", fragment.getString(R.string.title_video),
                    fragment.getString(R.string.dialog_confirm_play_video)).show(fragment.parentFragmentManager, "")
            }
            3 -> if(!user.albumVoiceUrl.isBlank()) {
                CustomDialogPlayVoiceFragment.newInstanceWithUrl(
                    user.albumVoiceUrl, 4, user.userId).show(
                    fragment.parentFragmentManager, "")
            }
        }
    }

    override fun onAvatarClick(user: User) {
        fragment.selectedItem = user
        //Show message input container
        fragment.binding.container.visibility = View.VISIBLE
        // The field gets focus first because the input method manager shows the keyboard for the
        // view that has focus.
        fragment.binding.messageText.requestFocus()
        val context = fragment.requireContext()
        val messageText = fragment.binding.messageText
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(messageText, 0)
    }

    override fun onBannerClick(user: User) {
        fragment.selectedItem = user
        // With no likes yet, for example a likeCount of 0, a first approach is sent at once. A
        // count of 3 opens the like dialog instead.
        if(user.likeCount == 0) {
            fragment.mediaActionViewModel.sendFirstApproache(fragment.selectedItem)
        } else {
            SendLikeDialog.newInstance(user).show(fragment.parentFragmentManager, "")
        }
    }

    override fun onBadgeClick(user: User) {
        fragment.selectedItem = user
        //Show report/block dialog
        RadioDialog.newInstance(
            "KEY_CHOOSE_REPORT_BLOCK", fragment.getString(R.string.title_report_block),
            SerializableMap(SelectOptions.reportActions, 1)
        ).show(fragment.parentFragmentManager, "")
    }

    override fun onUserClick(user: User) {
        // Throws if the binding's activity was never set.
        binding.activity!!.showUserProfile(user)
    }
}
