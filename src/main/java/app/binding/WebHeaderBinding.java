/*
 * Binds a screen with a header holding a back button above a WebView. It passes the WebView to
 * WebViewBinding3 and keeps the back button itself. The only variable is the activity: setActivity
 * sets bit 0x2, while bit 0x4 is the full rebind that attaches the single click listener. A
 * back-button click calls goBack on the MainActivity read at click time, so changing the activity
 * needs no rebind.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class WebHeaderBinding extends WebViewBinding3 implements PositionClickListener.OnPositionClickListener {

    /**
     * header, headerTitle and webView are untagged and take slots 2 to 4; slot 0 is the root and
     * slot 1 the back button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tokyo.grownup.connect.R.id.header, 2);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.headerTitle, 3);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.webView, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView backButton;

    // OnClickListener callbacks
    public final PositionClickListener mCallback7;

    public WebHeaderBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private WebHeaderBinding(View root, Object[] bindings) {
        super(root, ((WebView) bindings[4])
            );
        this.backButton = ((ImageView) bindings[1]);
        this.backButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        this.mCallback7 = new PositionClickListener(this, 1);
        synchronized(this) {
            // Full-rebind bit for this binding, in which 0x2 marks an activity change.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Accepts only the activity variable id; any other id, including viewModel, returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActivity(MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback7);
        }
    }

    /**
     * The source id is not checked, since the back button is the only view given this listener. A
     * null activity makes the click a no-op.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        MainActivity activity = this.activity;
        if (activity != null) {
            activity.goBack();
        }
    }

    @Override
    public final void refreshWebView() {

    }
}
