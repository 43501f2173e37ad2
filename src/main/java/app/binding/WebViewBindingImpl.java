/*
 * Binds a web page screen: a title text above a WebView, where tapping the title pops the bound
 * fragment's parent back stack. setViewModel stores the WebViewFragment2 and sets bit 1, while the
 * constructor and invalidateAll set bit 2, which makes executeBindings attach the title's click
 * listener. The fragment is read at tap time, so a tap with none bound does nothing.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import tokyo.grownup.connect.R;
import app.ui.WebViewFragment2;

public final class WebViewBindingImpl extends WebViewBinding4 implements OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1;
    @NonNull
    public final TextView titleText;
    public final PositionClickListener openListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Only the WebView is found by id, into slot 2 of three; slot 1 is the title text and slot
        // 0 the root layout.
        sparseIntArray.put(R.id.webView, 2);
    }

    public WebViewBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, VIEW_IDS));
    }

    private WebViewBindingImpl(View rootView, Object[] bindings) {
        super(rootView, (WebView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        titleText = (TextView) bindings[1];
        titleText.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        openListener = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long oldDirtyFlags;
        synchronized (this) {
            oldDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 from setViewModel needs no view change, since the fragment is read when the title
        // is tapped.
        if ((oldDirtyFlags & 2) != 0) {
            this.titleText.setOnClickListener(this.openListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to reattach the title listener on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WebViewFragment2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable WebViewFragment2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Ignores both the position and the view, so any click routed through openListener pops the
     * back stack.
     */
    @Override
    public final void onItemClick(View view, int position) {
        androidx.fragment.app.Fragment fragment = viewModel;
        if (fragment != null) {
            fragment.getParentFragmentManager().popBackStack();
        }
    }
}
