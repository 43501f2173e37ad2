/*
 * Abstract base that exposes a layout's WebView as a public final field and registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public WebViewBinding2(View root, WebView webView) {
        super(null, root, 0);
        this.webView = webView;
    }
}
