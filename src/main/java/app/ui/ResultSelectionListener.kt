/*
 * Handles a fragment result through RESULT_SELECTED_KEY. A value of 0 opens the media picker, and
 * 1 opens the image launcher with an application-supplied URI. Any other value, including a
 * missing key (read as -1), does nothing.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication

/**リザルトの選択*/
class ResultSelectionListener(private val fragment: FilePickerFragment): (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            0 -> {
                fragment.pickMediaLauncher.launch(MEDIA_REQUEST)
            }
            1 -> {
                val app = fragment.requireActivity().application as MyApplication
                fragment.run { pickImageLauncher.launch(app.getImageUri()) }
            }
            else -> return
        }
    }
}
