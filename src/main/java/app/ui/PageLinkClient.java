/*
 * Routes link loads inside a WebView of SearchTabFragment to a separate screen. Both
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

import tokyo.grownup.connect.R;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentTransaction;

public final class PageLinkClient extends WebViewClient {
    public final SearchTabFragment fragment;

    public PageLinkClient(SearchTabFragment searchTabFragment) {
        this.fragment = searchTabFragment;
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
        int tabIndex = SearchTabFragment.DEFAULT_TAB_INDEX;
        // The back stack entry lets Back pop the WebViewFragment and bring the search tab back.
        transaction.addToBackStack("p5");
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
