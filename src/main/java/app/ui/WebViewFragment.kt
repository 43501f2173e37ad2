package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil.inflate
import androidx.fragment.app.Fragment
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity
import app.binding.WebViewBinding3

class WebViewFragment : Fragment() {

    lateinit var binding: WebViewBinding3

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflate(inflater, R.layout.fragment_web_view, container, false)
        binding.apply {
            executePendingBindings()
            // The binding's activity variable is set so that layout expressions can reach the host
            // MainActivity.
            activity = this@WebViewFragment.activity as MainActivity
        }
        (activity as MainActivity).setupWebViewScreen()
        // The history saved in onSaveInstanceState is restored before the initial URL is loaded.
        savedInstanceState?.let { binding.webView.restoreState(it) }
        binding.webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // Both overloads forward to one handler, since the platform calls the request-based
            // one on newer API levels and the string-based one on older ones.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
                handleOverrideUrlLoading(request?.url.toString())

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
                handleOverrideUrlLoading(url)

            // Returning true stops the WebView from loading the URL itself. Only a null or blank
            // URL returns false and loads in place; for example an https link opens outside the
            // app and a tel: link is simply dropped.
            private fun handleOverrideUrlLoading(url: String?): Boolean {
                val isOverride = false
                url?.let {
                    when {
                        it.isBlank() -> {
                            return false
                        }
                        URLUtil.isValidUrl(it) -> { // URLが有効であれば外部のブラウザを開く
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(intent)
                            return true
                        }
                        // This check must stay after isValidUrl, which does not accept the app
                        // scheme, so deep links reach this branch.
                        it.startsWith("app://viewType=") -> { // URLの先頭が"app://viewType="であれば
                            (activity as MainActivity).handleDeepLink(it)
                            return true
                        }
                        else -> {
                            return true
                        }
                    }
                }
                return isOverride
            }
        }
        // The URL is read from the key that Factory writes and is loaded on every view creation.
        val url = requireArguments().getString("ARG_URL", "")
        binding.webView.loadUrl(url)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Back/forward history is written into the bundle so that onCreateView can restore it.
        binding.webView.saveState(outState)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        fun newInstance(url: String) = Factory.newInstance(url)
    }

    /**
     * Factory stores the URL under ARG_URL, the key that onCreateView reads, and the companion
     * newInstance simply delegates to it.
     */
    object Factory {
        @JvmStatic
        fun newInstance(url: String) = WebViewFragment().apply {
            arguments = bundleOf("ARG_URL" to url)
        }
    }
}
