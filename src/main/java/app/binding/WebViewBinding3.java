/*
 * Base holder for layouts built around one WebView. It keeps the view and a MainActivity reference
 * and leaves setActivity and refreshWebView to subclasses such as WebHeaderBinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class WebViewBinding3 extends ViewDataBinding {

    @NonNull
    public final WebView webView;

    public MainActivity activity;

    public WebViewBinding3(View _root, WebView webView) {
        super(null, _root, 0);
        this.webView = webView;
    }
    public abstract void setActivity(MainActivity activity);

    public abstract void refreshWebView();

}
