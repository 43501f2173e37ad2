/*
 * Handles the choice returned by a selection dialog for an AlbumTabFragment, launching one of the
 * fragment's media launchers for choices 0 to 3.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication

/** MIME filters handed to the content picker for choices 0 and 2. */
private const val APP_IMAGE_TYPE = "image/*"
private const val APP_VIDEO_TYPE = "video/*"

class ResultSelectionHandler(private val fragment: AlbumTabFragment) : (String, Bundle) -> Unit {
    // ★ ダイアログからの戻りを受け取る
    override fun invoke(p1: String, bundle: Bundle) {
        // A missing key gives -1, which matches no branch, so nothing is launched.
        when(bundle.getInt( "RESULT_SELECTED_KEY", -1)) {
            0 -> fragment.pickVideoLauncher.launch(APP_IMAGE_TYPE) // 写真
            1 -> fragment.cropImageLauncher.launch((fragment.requireActivity().application as MyApplication).getImageUri()) // クロップ画像
            2 -> { // ビデオ
                // The choice is stored on the fragment before the launch.
                fragment.pendingSource = 2
                fragment.pickVideoLauncher.launch(APP_VIDEO_TYPE)
            }
            3 -> { // 写真2
                fragment.pendingSource = 3
                fragment.pickImageLauncher.launch((fragment.requireActivity().application as MyApplication).getVideoUri())
            }
        }
    }
}
