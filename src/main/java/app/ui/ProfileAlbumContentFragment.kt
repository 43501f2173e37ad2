/*
 * Fills one page of a profile album with the image, video or voice entry of the user held by the
 * parent tab fragment, and opens the matching viewer when showConfirmDialog is called. The
 * ARG_TAB_TYPE argument picks the page: 0 for image, 1 for video, 2 for voice. Each branch reads
 * the parent's profile, an AlbumOf built from its user, and shows a placeholder when the URL is
 * blank. Every access casts parentFragment to AlbumTabFragment, so the fragment only works nested
 * inside one.
 */
package app.ui

import app.model.User

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.CouponItemBinding
import app.dialog.ConfirmDialogFragment
import app.dialog.CustomDialogPlayVoiceFragment
import com.bumptech.glide.Glide
import tokyo.grownup.connect.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class ProfileAlbumContentFragment : Fragment() {

    private lateinit var binding: CouponItemBinding
    private var tabType: Int = DEFAULT_TAB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_album_content, container, false)
        // The layout's couponItem variable is this fragment, so the layout can call
        // showConfirmDialog.
        binding.couponItem = this

        // requireArguments throws when no arguments are set; a missing key yields 0, which selects
        // the image page.
        tabType = requireArguments().getInt("ARG_TAB_TYPE")
        if(tabType != DEFAULT_TAB) {
            // A type other than 0, 1 or 2 matches no branch and leaves the layout as inflated.
            when(tabType) {
                1 -> {
                    // Each read of profile builds a fresh AlbumOf from the parent's current user.
                    if(!(parentFragment as ProfileAlbumTabFragment).profile.videoUrl.isBlank()) {
                        // The video page loads only the thumbnail URL; the video itself opens
                        // later from showConfirmDialog.
                        Glide.with(requireContext())
                            .load((parentFragment as ProfileAlbumTabFragment).profile.videoThumbnailUrl)
                            .into(binding.mThumbnail)
                        binding.mIconVoice.visibility = View.VISIBLE
                        binding.mNickname.text = (parentFragment as ProfileAlbumTabFragment).profile.videoComment
                    }
                    else {
                        showPlaceholder()
                    }
                }
                2 -> {
                    if(!(parentFragment as ProfileAlbumTabFragment).profile.voiceUrl.isBlank()) {
                        // Voice entries have no picture, so the thumbnail is filled with a colour
                        // resource.
                        binding.mThumbnail.setImageResource(R.color.red1)
                        binding.mIconVoice.visibility = View.VISIBLE
                        binding.mNickname.text = (parentFragment as ProfileAlbumTabFragment).profile.voiceComment
                    }
                    else {
                        showPlaceholder()
                    }
                }
            }
        }
        else {
            // The image page crops to the centre and shows the mLikeCount view.
            if(!(parentFragment as ProfileAlbumTabFragment).profile.imageUrl.isBlank()) {
                Glide.with(requireContext())
                    .load((parentFragment as ProfileAlbumTabFragment).profile.imageUrl)
                    .transform(CenterCrop())
                    .into(binding.mThumbnail)
                binding.mLikeCount.visibility = View.VISIBLE
                binding.mNickname.text = (parentFragment as ProfileAlbumTabFragment).profile.imageComment
            }
            else {
                showPlaceholder()
            }
        }
        return binding.root
    }

    /**
     * Dialogs are shown on the parent's parentFragmentManager, so results under
     * KEY_CONFIRM_PLAY_VIDEO and KEY_CONFIRM_SHOW_IMAGE reach listeners registered there; a blank
     * URL shows nothing.
     */
    fun showConfirmDialog() {
        val parent = parentFragment as ProfileAlbumTabFragment
        when(tabType) {
            1 -> {
                if(!parent.profile.videoUrl.isBlank()) {
                    parent.profile.videoUrl.let {
                        val dialogFragment = ConfirmDialogFragment.newInstance(
                            "KEY_CONFIRM_PLAY_VIDEO",
                            parent.getString(R.string.title_video),
                            parent.getString(R.string.dialog_confirm_play_video)
                        )
                        dialogFragment.show(parent.parentFragmentManager, "")
                    }
                }
            }
            2 -> {
                if(!parent.profile.voiceUrl.isBlank()) {
                    parent.profile.voiceUrl.let {
                        // Voice skips the confirmation and opens the player directly with the URL
                        // and the user's id.
                        val playVoiceFragment = CustomDialogPlayVoiceFragment.newInstance(it, 4, parent.profile.userId)
                        playVoiceFragment.show(parent.parentFragmentManager, "")
                    }
                }
            }
            DEFAULT_TAB -> {
                if(!parent.profile.imageUrl.isBlank()) {
                    val dialogFragment = ConfirmDialogFragment.newInstance(
                        "KEY_CONFIRM_SHOW_IMAGE",
                        parent.getString(R.string.title_image),
                        parent.getString(R.string.dialog_confirm_show_image)
                    )
                    dialogFragment.show(parent.parentFragmentManager, "")
                }
            }
        }
    }

    /**
     * Shows mAgeAndAddress and hides mRoot for a page with no content.
     */
    private fun showPlaceholder() {
        binding.mAgeAndAddress.visibility = View.VISIBLE
        binding.mRoot.visibility = View.GONE
    }

    companion object {
        private const val DEFAULT_TAB = 0
    }

}

/**
 * Alias only, so casts to ProfileAlbumTabFragment are casts to AlbumTabFragment.
 */
typealias ProfileAlbumTabFragment = AlbumTabFragment

/** The shown user's album as the tab pages read it: image, video and voice with their comments. */
val AlbumTabFragment.profile get() = AlbumOf(user)

/**
 * Copies the user's album fields once at construction; an existing instance does not follow later
 * changes to that user.
 */
class AlbumOf(user: User) {
    val userId = user.userId
    val imageUrl: String = user.albumImageUrl
    val imageComment: String = user.albumImageComment
    val videoUrl: String = user.albumVideoUrl
    val videoThumbnailUrl: String = user.albumVideoThumbnailUrl
    val videoComment: String = user.albumVideoComment
    val voiceUrl: String = user.albumVoiceUrl
    val voiceComment: String = user.albumVoiceComment
}
