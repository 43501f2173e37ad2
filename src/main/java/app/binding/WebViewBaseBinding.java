/*
 * Abstract binding holder with fixed references to a RecyclerView and a WebView. Subclasses
 * implement setActivity, which fills the nullable MainActivity, and refresh. Neither view can be
 * swapped after construction.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WebView webView;
    @Nullable
    public MainActivity activity;

    public abstract void refresh();

    public abstract void setActivity(@Nullable MainActivity activity);
    public WebViewBaseBinding(View view1, RecyclerView recyclerView, WebView webView) {
        super(null, view1, 0);
        this.recyclerView = recyclerView;
        this.webView = webView;
    }
}
