package app.ui

import android.os.Bundle
import androidx.activity.m_2
import tokyo.grownup.connect.MyApplication

class PickerResultHandler(
    private val fragment: ProfileFragment2
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        requestKey: String, bundle: Bundle
    ) {
        // A missing key reads as -1. Only 2 and 3 launch anything; every other value is ignored.
        when (bundle.getInt(
            "RESULT_SELECTED_KEY", -1
        )) {
            2 -> {

                // The choice is stored before launching so it can be read when the launcher's
                // result arrives.
                fragment.unusedCounter = 2

                fragment.pickVideoLauncher.launch(m_2.i0)

            }

            3 -> {

                fragment.unusedCounter = 3

                fragment.takePictureLauncher.launch((fragment.requireActivity().application as MyApplication).videoUri)

            }
        }
    }
}
