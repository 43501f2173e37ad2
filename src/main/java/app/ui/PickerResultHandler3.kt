/*
 * Fragment-result callback that turns a picker choice into a photo or video capture, writing to
 * the application's shared output URI.
 */
package app.ui

import android.os.Bundle
import tokyo.grownup.connect.MyApplication

internal class PickerResultHandler3(private val owner: SearchTabFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key yields -1, and any value other than 1 or 3 launches nothing.
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            1 ->
                owner.takePictureLauncher.launch((owner.requireActivity().application as MyApplication).imageUri)
            3 ->
                owner.captureVideoLauncher.launch((owner.requireActivity().application as MyApplication).videoUri)
        }
    }

}
