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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.WebViewBinding4
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

class WebViewFragment2 : Fragment() {
    lateinit var binding: WebViewBinding4
    private val viewModel: UserViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view_window, container, false)
        binding.setViewModel(this)

        // A non-null bundle brings back the history that onSaveInstanceState wrote into it.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        }

        with(binding.webView.getSettings()) {
            this.setJavaScriptEnabled(true)
            this.setSupportZoom(true)
            this.setBuiltInZoomControls(true)
            this.setDisplayZoomControls(false)
            // Pages loaded over HTTPS may not pull in HTTP subresources.
            this.setMixedContentMode( WebSettings.MIXED_CONTENT_NEVER_ALLOW )
        }

        binding.webView.setWebViewClient(object : WebViewClient() {
            // Both overloads feed one handler, so the request form (API 24 and up) and the older
            // string form behave alike.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                return handleOverrideUrl(request?.url.toString())
            }
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return handleOverrideUrl(url)
            }
            private fun handleOverrideUrl(url: String?): Boolean {
                // Returning false lets the WebView handle a null or blank URL itself.
                if (url == null || url.isBlank()) return false
                // The fragment is popped before the link is acted on, so the external app or deep
                // link opens over the previous screen.
                parentFragmentManager.popBackStack()
                if (URLUtil.isValidUrl(url)) {
                    startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(url)) )
                    return true
                } else if (url.startsWith("app://viewType=")) {
                    (activity as MainActivity).handleDeepLink(url)
                    return true
                }
                // Links that are neither valid URLs nor deep links are consumed, so the WebView
                // never navigates inside itself.
                return true
            }
        })

        // The news flag takes precedence, and ARG_URL is read only when the flag is false or
        // absent; the news URL appends the key stored under ONETIME_KEY in the view model's
        // preference store as its id.
        val url = if (requireArguments().getBoolean("ARG_IS_NEWS_WINDOW", false))
               "https://app.service.example/articles/getAndroidInformations/?id=" + viewModel.preferenceStore.getString(viewModel.app, "ONETIME_KEY")
         else requireArguments().getString("ARG_URL", "")
        binding.webView.loadUrl(url)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the history that onCreateView passes to restoreState when the fragment is
        // recreated.
        binding.webView.saveState(outState)
    }
}
