/*
 * Intercepts link loads in an InformationFragment's WebView and hands each non-blank URL to
 * MainActivity.showWebPage instead of loading it in place. Both override variants route through
 * handleUrl.
 */
package app.ui

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * WebViewClient サブクラス
 */
class UrlOverrideClient(
    /** フラグメント */
    private val fragment: InformationFragment
) : WebViewClient() {

    /**
     * Returning true tells the WebView the load was handled and cancels it. A null or blank URL
     * returns false, so the WebView loads it itself.
     */
    fun handleUrl(url: String?): Boolean {
        return if (url.isNullOrBlank()) {
            false
        } else {
            // URL の表示を MainActivity に任せる
            (fragment.activity as MainActivity).showWebPage(url)
            true
        }
    }

    // API レベル 23 以前
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading( view: WebView?, url: String? ): Boolean {
        return handleUrl(url)
    }

    // API レベル 24 以降
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading( view: WebView?, request: WebResourceRequest? ): Boolean {
        // The newer callback receives a request object, so the URL string is taken from it before
        // the same handling applies.
        return handleUrl(request?.url.toString())
    }
}
