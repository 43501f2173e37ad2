/*
 * Reacts to a LiveData value in one of two modes chosen by kind. Kind 0 reads a UiState and shows
 * or hides the host activity's banner, adding an error dialog on failure. Any other kind reads a
 * URL string and loads it into the fragment's web view.
 */
package app.ui

import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.Observer
import app.dialog.AlertDialogFragment
import app.model.UiState
import tokyo.grownup.connect.view.ui.MainActivity

class FragmentObserver(
    private val fragment: InformationFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                if (it as UiState<*>? is UiState.Loading) {
                    (fragment.activity as MainActivity).showBanner()
                } else if (it is UiState.EmptyState) {
                    (fragment.activity as MainActivity).hideBanner()
                } else if (it is UiState.Error) {
                    (fragment.activity as MainActivity).hideBanner()

                    AlertDialogFragment
                        .newInstance(it.error.message)
                        .show(fragment.parentFragmentManager, "")
                }
            }

            else -> {
                // URLUtil.isValidUrl returns false for null, so the non-null assertion below only
                // runs on a checked string. An invalid or null URL hides the web view instead.
                val url = it as String?

                if (URLUtil.isValidUrl(url)) {
                    fragment.binding.webView.loadUrl(url!!)

                    fragment.binding.webView.setVisibility(View.VISIBLE)
                } else {
                    fragment.binding.webView.setVisibility(View.GONE)
                }
            }
        }
    }
}
