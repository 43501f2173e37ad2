/*
 * Receives a permission-request result for a PostAlbumFragment, acting only on grant in mode 0 and
 * offering a settings prompt on denial in other modes.
 */
package app.ui

import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import app.dialog.ConfirmDialogFragment
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class PermissionResultObserver(
    private val fragment: PostAlbumFragment,
    private val mode: Int
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {

        when (mode) {
            0 -> {
                // In mode 0 a grant opens the voice screen with the application's imageUri; a
                // denial does nothing.
                if (isGranted) {

                    fragment.showVoiceFragment(
                        (fragment.requireActivity().application as MyApplication).imageUri.toString()
                    )

                }
            }

            else -> {
                if (isGranted) {

                    // The recorder@ label is needed because inside the transaction's apply, this
                    // refers to the FragmentTransaction rather than the new fragment.
                    VoiceRecorderFragment().apply recorder@{

                        // The recorder receives KEY_RECORDING_VOICE as its request key, so
                        // listeners registered under that key get its result.
                        arguments = bundleOf(Pair("ARG_REQUEST_KEY", "KEY_RECORDING_VOICE"))

                        fragment.parentFragmentManager.beginTransaction().apply {

                            add(R.id.container, this@recorder)

                            addToBackStack("l2")

                            commit()

                        }

                    }

                } else {

                    // The dialog's result comes back under KEY_PERMISSION_SETTING, where the
                    // permission-settings step is handled.
                    ConfirmDialogFragment
                        .newInstance(
                            "KEY_PERMISSION_SETTING",
                            fragment.getString(R.string.title_confirm),
                            fragment.getString(R.string.error_record_audio_permission_denied)
                        )
                        .show(fragment.parentFragmentManager, "")

                }
            }
        }

    }

}
