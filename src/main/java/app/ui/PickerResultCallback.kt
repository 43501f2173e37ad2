package app.ui

import android.os.Bundle
import androidx.activity.m_2
import tokyo.grownup.connect.MyApplication

class PickerResultCallback(
    private val owner: SearchAlbumFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key gives -1, which matches no branch, so nothing is launched. Only choices 2
        // and 3 record lastSelected.
        when (bundle.getInt("RESULT_SELECTED_KEY", -1)) {
            1 -> {
                (owner.requireActivity().application as MyApplication).imageUri().let {
                    owner.pickImageLauncher.launch(it)
                }
            }

            0 -> {
                owner.takePhotoLauncher.launch(m_2.h0)
            }

            2 -> {
                owner.lastSelected = 2

                m_2.i0.run {
                    owner.takePhotoLauncher.launch(this)
                }
            }

            3 -> {
                owner.lastSelected = 3

                (owner.requireActivity().application as MyApplication).fileUri().let {
                    owner.pickFileLauncher.launch(it)
                }
            }
        }
    }
}
