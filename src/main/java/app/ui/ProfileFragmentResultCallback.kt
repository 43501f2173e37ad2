/*
 * Receives activity results for a profile screen, with the kind value choosing how the result is
 * read. Kind 0 treats the result as whether a photo was taken and passes the application's stored
 * image Uri to navigateTo. Other kinds treat it as a picked content Uri and branch on its MIME
 * type: images go to navigateTo, videos open a thumbnail screen, and any other type shows an error
 * dialog.
 */
package app.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.commit
import app.dialog.AlertDialogFragment
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class ProfileFragmentResultCallback(
    private val fragment: ProfileFragment2,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // false, as on cancel, does nothing; the image location comes from the
                // application's imageUri, which must be set before the capture is launched.
                val taken = result as Boolean

                if (taken) {
                    val image = (fragment.requireActivity().application as MyApplication).imageUri.toString()
                    fragment.navigateTo(image)
                }
            }
            else -> {
                val uri = result as Uri?

                if (uri != null) {
                    // デバイスから選択されたデータのmimeTypeからファイルの種類を判別
                    val mimeType = fragment.context?.contentResolver?.getType(uri) ?: ""
                    // A missing context or unknown type yields an empty string and leads to the
                    // error dialog; "image/jpeg" navigates, "video/mp4" opens the thumbnail
                    // screen.
                    if (mimeType.startsWith("image/")) {
                        val image = uri.toString()
                        fragment.navigateTo(image)
                    } else if (mimeType.startsWith("video/")) {
                        fragment.parentFragmentManager.commit {
                            add(R.id.container,
                                VideoThumbnailFragment.Factory.newInstance(uri.toString())
                            )
                            // Added to the back stack, so Back returns to the profile screen.
                            addToBackStack("e3")
                        }
                    } else {
                        val dialog = AlertDialogFragment.AlertDialogFactory.newInstance(
                            fragment.getString(R.string.dialog_file_not_found_error)
                        )
                        dialog.show(fragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }
}
