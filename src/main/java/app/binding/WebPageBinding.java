/*
 * Binds a layout whose only mapped view is a WebView, with no variables or expressions. The
 * constructor maps one slot, hands the WebView to WebViewBinding2, marks bit 0x2 dirty and
 * requests a rebind; executeBindings() just clears the flags.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class WebPageBinding extends WebViewBinding2 {

    public long dirtyFlags = -1;

    public WebPageBinding(@NonNull View root) {
        // With a size of 1 and no id table, only slot 0, the root WebView, is filled.
        super(root, (WebView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-marks bit 0x2 until the next pass clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
