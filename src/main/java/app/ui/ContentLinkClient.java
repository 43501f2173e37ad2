/*
 * Routes link loads inside a WebView of MessageTabFragment to a separate screen. Both
 * shouldOverrideUrlLoading overloads pass the URL to openInFragment, which replaces the parent's
 * container with a WebViewFragment for that URL and records the change on the back stack.
 * Returning true stops the WebView from loading the link itself, while a null or blank URL returns
 * false and the WebView loads it as usual.
 */
package app.ui;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.text.StringsKt;

import tokyo.grownup.connect.R;

public final class ContentLinkClient extends WebViewClient {
    public final MessageTabFragment fragment;

    public ContentLinkClient(MessageTabFragment messageTabFragment) {
        this.fragment = messageTabFragment;
    }

    // Opens non-blank links in an in-app web view fragment instead of the current WebView.
    public final boolean openInFragment(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return false;
        }
        FragmentManager requireFragmentManager = this.fragment.getParentFragmentManager();
        FragmentTransaction transaction = requireFragmentManager.beginTransaction();
        int defaultValue = WebViewFragment.DEFAULT_VALUE;
        transaction.replace(R.id.container, WebViewFragment.Factory.newInstance(str));
        int position = MessageTabFragment.DEFAULT_POSITION;
        // The back stack entry lets Back pop the WebViewFragment and bring the previous fragment
        // back.
        transaction.addToBackStack("x0");
        transaction.commit();
        return true;
    }

    @Override
    @TargetApi(24)
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Newer platform callback; the request's Uri is turned into a string so both overloads
        // share the same check.
        return openInFragment(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return openInFragment(str);
    }
}
