/*
 * Reacts to a fragment result by starting one of ProfileFragment3's two image launchers, chosen by
 * the integer under "RESULT_SELECTED_KEY". The request key is ignored.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class SelectionResultListener(private val fragment: ProfileFragment3) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key reads as -1, and any value other than 0 or 1 does nothing.
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            0 -> fragment.permissionLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            1 -> {
                val app = fragment.requireActivity().application as MyApplication
                fragment.imagePickerLauncher.launch(app.getImageUri())
            }
        }
    }
}
