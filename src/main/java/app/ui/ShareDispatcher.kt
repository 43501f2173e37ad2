/*
 * Serves as both observer and activity-result callback for SearchTabFragment, with the constructor
 * index picking the branch in each callback. Observer index 0 follows a message-send UiState with
 * progress, search reset and result dialogs; any other index takes a URL string and shows or hides
 * the web view. Result index 0 sends a video from a fixed cache file to the owner's selectedUser.
 * Any other result index takes a Boolean and, when it is false, shows a confirmation about the
 * denied audio permission.
 */
package app.ui

import android.view.View
import android.webkit.URLUtil
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.activity.result.ActivityResultCallback
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.model.UiState
import app.model.SendMessageResult
import app.dialog.AlertDialogFragment
import app.dialog.ConfirmDialogFragment

class ShareDispatcher(
    private val index: Int,
    private val owner: SearchTabFragment
) : Observer<Any?>, ActivityResultCallback<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                // As in the other dispatchers, Success and Error hide progress first, and other
                // UiState subtypes or non-SendMessageResult payloads are ignored.
                when (val result = value as UiState<*>) {
                    is UiState.Loading -> {
                        owner.activity.let { (it as MainActivity).showProgress() }
                    }
                    is UiState.Success -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        when (result.data) {
                            is SendMessageResult -> {
                                // The search is cleared before the confirmation appears, so the
                                // dialog is shown over the reset screen.
                                owner.clearSearch()
                                AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(
                                    owner.getString(R.string.title_confirm),
                                    owner.getString(R.string.dialog_send_result)
                                ).show(owner.parentFragmentManager, "")
                            }
                        }
                    }
                    is UiState.Error -> {
                        owner.activity.let { (it as MainActivity).hideProgressIndicator() }
                        val error = result.error
                        if (error.isPointError) {
                            owner.activity
                                .let { (it as MainActivity).showPointDialog() }
                        } else {
                            AlertDialogFragment.AlertDialogFactory.newInstance(error.message)
                                .show(owner.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // URLUtil.isValidUrl returns false for null, so the non-null assertion is reached
                // only with a non-null URL; an invalid or null value hides the web view instead of
                // loading it.
                val url = value as String?
                if (URLUtil.isValidUrl(url)) {
                    owner.binding.webView.loadUrl(url!!)
                    owner.binding.webView.visibility = View.VISIBLE
                } else {
                    owner.binding.webView.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (index) {
            0 -> {
                if (result as Boolean) {
                    // The file is looked up at a fixed cache path, cacheDir plus /video.mp4, so
                    // the launcher's output must have been written to that same file for the
                    // intended video to be sent.
                    owner.mainViewModel.sendVideo(
                        owner.requireContext().cacheDir.toString() + "/video.mp4",
                        owner.selectedUser
                    )
                }
            }
            else -> {
                if (result as Boolean) {
                    owner.parentFragmentManager.commit {}
                } else {
                    // A denied permission shows a confirmation tagged with the
                    // KEY_PERMISSION_SETTING key, which tells this dialog apart from others shown
                    // on the same manager.
                    ConfirmDialogFragment.newInstance(
                        "KEY_PERMISSION_SETTING",
                        owner.getString(R.string.title_confirm),
                        owner.getString(R.string.error_record_audio_permission_denied)
                    ).show(owner.parentFragmentManager, "")
                }
            }
        }
    }
}
