/*
 * WebViewClient for BillingTabFragment that intercepts link navigation. For each non-blank URL,
 * handleUrl pushes a WebViewFragment onto the parent fragment manager's back stack, and both
 * shouldOverrideUrlLoading variants route through it.
 */
package app.ui;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;

import kotlin.text.StringsKt;
import tokyo.grownup.connect.R;
import androidx.fragment.app.FragmentTransaction;

public final class WebClient extends WebViewClient {

  public final BillingTabFragment host;

  public WebClient(BillingTabFragment host) {
    super();
    this.host = host;
  }

  // Opens non-blank URLs in a new web view fragment instead of the current web view.
  public final boolean handleUrl(String url) {
    boolean isNullOrBlank;
    if (url != null && !StringsKt.isBlank(url)) {
      isNullOrBlank = false;
    } else {
      isNullOrBlank = true;
    }

    // Returning true tells the WebView the load was handled, so it does not navigate itself; for a
    // null or blank URL, false lets it load normally.
    if (!isNullOrBlank) {
      FragmentManager fm = host.getParentFragmentManager();
      FragmentTransaction tx = fm.beginTransaction();
      tx.replace(R.id.container, WebViewFragment.Factory.newInstance(url));
      // Added to the back stack, so pressing back pops the new fragment and brings the replaced
      // one back.
      tx.addToBackStack("g");
      tx.commit();
      return true;
    }

    return false;
  }

  @Override public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    return handleUrl(url);
  }

  /**
   * From API 24 the WebView calls this request-based variant; older versions call the String one
   * above.
   */
  @Override @TargetApi(24) public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest requestItem) {
    // The request's Uri is turned into text so that both variants share the same check in
    // handleUrl.
    String url = String.valueOf(requestItem != null ? requestItem.getUrl() : null);
    return handleUrl(url);
  }
}
