/*
 * Abstract binding holding a WebView and the WebPageData set through setWebPage, which subclasses
 * implement; it tracks no observed fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.WebPageData;

public abstract class WebViewBinding5 extends ViewDataBinding {
    @NonNull
    public final WebView mWebView;
    public WebPageData mWebPage;

    public abstract void setWebPage(WebPageData webPage);

    public WebViewBinding5(View view, WebView webView) {
        super(null, view, 0);
        this.mWebView = webView;
    }
}
