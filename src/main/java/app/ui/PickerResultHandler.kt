/*
 * Handles a fragment result for a ProfileFragment2 by launching either the video picker or video
 * capture, depending on the selected option.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

class PickerResultHandler(
    private val fragment: ProfileFragment2
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        requestKey: String, bundle: Bundle
    ) {
        // A missing key defaults to -1, which, like any value other than 2 or 3, launches nothing.
        when (bundle.getInt(
            "RESULT_SELECTED_KEY", -1
        )) {
            2 -> {

                fragment.unusedCounter = 2

                fragment.pickVideoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))

            }

            3 -> {

                fragment.unusedCounter = 3

                // The capture is written to the application's videoUri, which must already be set
                // when this runs.
                fragment.captureVideoLauncher.launch((fragment.requireActivity().application as MyApplication).videoUri)

            }
        }
    }
}
