package app.ui

import android.os.Bundle
import androidx.activity.m_2
import tokyo.grownup.connect.MyApplication

class SelectionResultListener(private val fragment: ProfileFragment3) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key gives -1, which matches neither branch, so the result is silently ignored.
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            0 -> fragment.permissionLauncher.launch(m_2.h0)
            1 -> {
                val app = fragment.requireActivity().application as MyApplication
                fragment.imagePickerLauncher.launch(app.getImageUri())
            }
        }
    }
}
