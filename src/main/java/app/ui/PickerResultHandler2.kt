/*
 * Maps an index from a picker's result bundle to a launcher on the given MessageFragment, passing
 * either a pick request or a URI stored on the application.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

// コールバック（PickerFragmentの結果を受け取る）
class PickerResultHandler2 (private val fragment: MessageFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key gives -1, which matches no branch, so nothing is launched.
        val selectedIndex = bundle.getInt("RESULT_SELECTED_KEY", -1)

            when (selectedIndex) {
                0 -> {
                    fragment.cameraPermissionLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }
                1 -> {
                    // The application must be a MyApplication instance; its stored imageUri is
                    // passed to locationPermissionLauncher as is.
                    val uri = (fragment.requireActivity().application as MyApplication).imageUri
                    fragment.locationPermissionLauncher.launch(uri)
                }
                2 -> {
                    // Only branches 2 and 3 set selectedType, while branches 0 and 1 leave its
                    // earlier value in place.
                    fragment.selectedType = 2
                    fragment.cameraPermissionLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
                }
                3 -> {
                    fragment.selectedType = 3
                    val uri = (fragment.requireActivity().application as MyApplication).videoUri
                    fragment.attachmentLauncher.launch(uri)
                }
            }

    }
}
