/*
 * Declares a layout's WebView and the WebViewFragment2 variable a concrete binding assigns; the
 * constructor stores the WebView and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.WebViewFragment2;

public abstract class WebViewBinding4 extends ViewDataBinding {
    public WebViewFragment2 viewModel;
    @NonNull
    public final WebView webView;

    public WebViewBinding4(View rootView, WebView webView) {
        super(null, rootView, 0);
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable WebViewFragment2 viewModel);
}
