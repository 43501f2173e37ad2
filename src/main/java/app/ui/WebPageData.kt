/*
 * Shows a login bonus page in a WebView, its address built from the LoginBonus argument and a key
 * read from preferences, and hands valid followed links to other apps. WebView state is saved and
 * restored across recreation, and back presses go to closeWithResult, which posts an empty result
 * under the caller's request key, if one was given, and then removes the fragment.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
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
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.activity.addCallback
import app.binding.WebViewBinding5
import app.model.LoginBonus
import app.viewmodel.UserViewModel
import tokyo.grownup.connect.R
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class WebPageData : Fragment() {

    lateinit var binding: WebViewBinding5
    private val bonusViewModel: UserViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login_bonus,
            container, false
        )
        binding.setWebPage(this)

        if (savedInstanceState != null) {
            binding.mWebView.restoreState(savedInstanceState)
        }

        // Registered with this fragment as lifecycle owner, so the callback is dropped with the
        // fragment; a back press closes the fragment rather than stepping back through the
        // WebView's history.
        requireActivity().onBackPressedDispatcher.addCallback(this)
        {
            closeWithResult()
        }

        val myWebSettings = binding.mWebView.getSettings()

        myWebSettings.javaScriptEnabled = true

        myWebSettings.setSupportZoom(true)
        myWebSettings.builtInZoomControls = true
        myWebSettings.displayZoomControls = false
        // Compatibility mode lets a secure page load some insecure subresources, such as images.
        myWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE


        val myWebViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {

                // When request is null, the string "null" is passed rather than null, so that case
                // goes through the URL check instead of the null branch.
                return handleOverrideUrlLoading(request?.url.toString())
            }

            @Suppress("DeprecatedCallableAddReplaceWith")
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {

                return handleOverrideUrlLoading(url)

            }

            // Non-blank links are opened outside the WebView when valid
            private fun handleOverrideUrlLoading(url: String?): Boolean {
                // A null or blank URL returns false, so the WebView loads it itself.
                if (url != null) {
                    if (url.isBlank()) return false
                    when {

                        URLUtil.isValidUrl(url) -> {

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }

                    }

                } else return false
                // For any other non-null URL, returning true stops the WebView from loading it,
                // whether or not an intent was started.
                return true
            }
        }

        binding.mWebView.webViewClient = myWebViewClient

        // The caller must pass a serializable LoginBonus under this key, or this cast throws.
        val bonus = requireArguments().getSerializable("ARG_LOGIN_BONUS") as LoginBonus

        // The regular key is checked first. For example, with loginBonusKey 0 and
        // campaignLoginBonusKey 7, the campaign path is chosen with login_bonus_key=7. If neither
        // key is above zero, the address is empty.
        val url = if (bonus.loginBonusKey > 0) {
            "https://service.example/scheduleLoginBonuses/loginBonus/?id=${bonusViewModel.preferenceHelper.getString(bonusViewModel.app, "ONETIME_KEY")}&login_bonus_key=${bonus.loginBonusKey}"
        } else if (bonus.campaignLoginBonusKey > 0) {
            "https://service.example/scheduleLoginBonuses/campaignLoginBonus/?id=${bonusViewModel.preferenceHelper.getString(bonusViewModel.app, "ONETIME_KEY")}&login_bonus_key=${bonus.campaignLoginBonusKey}"
        } else ""
        binding.mWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.mWebView.loadUrl( url)
        return binding.root
    }

    // Notifies the requester, if a request key was passed, then removes this fragment
    fun closeWithResult(){
        if (!requireArguments().getString("ARG_REQUEST_KEY","").isBlank()) {
            val requestKey = requireArguments().getString("ARG_REQUEST_KEY","")

            // The bundle is empty, so only the key itself signals the close.
            setFragmentResult(requestKey, bundleOf())

        }

        parentFragmentManager.commit {
            remove(this@WebPageData)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the WebView state that onCreateView restores when savedInstanceState is non-null.
        binding.mWebView.saveState(outState)
    }
}
