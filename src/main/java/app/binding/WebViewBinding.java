/*
 * Binding for a web page overlay that maps a RelativeLayout root, a close button and a WebView and
 * installs one click listener on the close button. On a click it asks the bound WebPageData to
 * close with a result. In dirtyFlags, bit 0x2 means the listener still needs installing and bit
 * 0x1 marks a new web page. The listener reads mWebPage when clicked, so setting a page never
 * requires it to be reinstalled.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.ui.WebPageData;

public final class WebViewBinding extends WebViewBinding5 implements PositionClickListener.OnPositionClickListener {

    /**
     * Only the WebView is listed, at slot 2; slot 0 is the root and slot 1 the close button,
     * giving 3 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.webView, 2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final ImageView closeButton;
    public final PositionClickListener clickCallback;

    public WebViewBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private WebViewBinding(View view, Object[] bindings) {
        super(view, (WebView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Source id 1 is handed back to onItemClick, which does not branch on it.
        clickCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // The constructor and invalidateAll set this bit but setWebPage does not, so after the
        // first pass a new page alone does not reinstall the listener.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            closeButton.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.webPage == variableId) {
            setWebPage((WebPageData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setWebPage(WebPageData WebPage) {
        this.mWebPage = WebPage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.webPage);
        requestRebind();
    }

    @Override
    public final void onItemClick(View callbackArg_1, int sourceId) {
        WebPageData webPage = mWebPage;

        boolean webPageJavaLangObjectNull = (webPage) != (null);

        // A click before any page is set does nothing.
        if (webPageJavaLangObjectNull) {

            webPage.closeWithResult();
        }
    }
}
