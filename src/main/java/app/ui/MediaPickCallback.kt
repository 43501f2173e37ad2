/*
 * Handles the results of media-picking launches for a search tab, with kind choosing whether the
 * result is a Boolean capture flag or a picked content Uri. A captured image is shown from the Uri
 * held by the application object, and a picked image is shown directly. Videos and WAV audio are
 * first copied into cache, then sent to the selected user through the main view model. Every other
 * outcome ends in one alert.
 */
package app.ui

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import java.io.File
import app.dialog.AlertDialogFragment
import v8.AudioRecorder
import v8.UriCopier
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R

class MediaPickCallback(val fragment: SearchTabFragment, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            0 -> {
                // Here the result is a Boolean; false leaves the screen as it is.
                val uri = value as Boolean
                if (uri) {
                    fragment.showResultFragment(
                        (fragment.requireActivity().getApplication() as MyApplication)
                            .imageUri.toString())
                }
            }
            else -> {
                val uri = value as Uri?
                if (uri != null) {
                    // A detached fragment or an unknown type gives an empty string, which matches
                    // no prefix and ends in the not-found message.
                    val contentType = fragment.context
                        ?.contentResolver
                        ?.getType(uri)
                        ?: ""

                    if (contentType.startsWith("image/")) {
                        fragment.showResultFragment( uri.toString() )
                        return
                    }

                    // Each branch either sends and returns early or evaluates to the error text
                    // shown by the single alert at the end.
                    val message = if (contentType.startsWith("video/")) {
                        val copier = UriCopier()
                        if (copier.copyToCache(fragment.requireContext(), uri)) {
                            fragment.mainViewModel.sendVideo(copier.cachePath, fragment.selectedUser)
                            return
                        } else fragment.getString(R.string.dialog_file_not_found_error)
                    } else if (contentType.startsWith("audio/wav")) {
                        val copier = UriCopier()
                        if (copier.copyToCache(fragment.requireContext(), uri)) {
                            val duration = AudioRecorder.AudioInfo.getDurationSeconds(File(copier.cachePath))
                            // A duration of exactly 3 is rejected with the duration error;
                            // anything above 3 is sent.
                            if (duration > 3) {
                                fragment.mainViewModel.sendVoice(fragment.selectedUser, copier.cachePath, duration)
                                return
                            } else fragment.getString(R.string.error_voice_duration)
                        } else fragment.getString(R.string.dialog_file_not_found_error)
                    } else fragment.getString(R.string.dialog_file_not_found_error)

                    AlertDialogFragment
                        .newInstance(message)
                        .show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
