/*
 * Turns a choice, delivered as a fragment result, into a launch of one of the owner's
 * activity-result launchers, keyed by the integer under RESULT_SELECTED_KEY. A bundle without that
 * key reads as -1 and matches no branch, so nothing is launched.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickerResultCallback(
    private val owner: SearchAlbumFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            1 -> {
                (owner.requireActivity().application as MyApplication).getImageUri().let {
                    owner.pickImageLauncher.launch(it)
                }
            }

            0 -> {
                owner.takePhotoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }

            2 -> {
                // Only the video choices, 2 and 3, write lastSelected. The image choices leave
                // whatever value it held before.
                owner.lastSelected = 2

                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly).run {
                    owner.takePhotoLauncher.launch(this)
                }
            }

            3 -> {
                owner.lastSelected = 3

                (owner.requireActivity().application as MyApplication).videoUri.let {
                    owner.pickFileLauncher.launch(it)
                }
            }
        }
    }
}
