/*
 * Binds a layout with a close ImageView, a RecyclerView and a WebView, and makes the close button
 * call activity.navigateBack. The constructor maps four views, creates one PositionClickListener
 * numbered 1 and schedules a rebind with dirty bit 0x4. executeBindings tests that bit to attach
 * the listener.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class WebBannerBinding extends WebViewBaseBinding implements PositionClickListener.OnPositionClickListener {

    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        // Slots 2 and 3 are found by id. The root and the close button in slots 0 and 1 are found
        // by their binding tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.webBanner, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;
    // listeners
    public final app.events2.PositionClickListener mCallback1;

    public WebBannerBinding(@androidx.annotation.NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private WebBannerBinding(android.view.View root, Object[] bindings) {
        // The RecyclerView and WebView go to WebViewBaseBinding. The root LinearLayout is only
        // untagged and is not stored.
        super(root
                , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.webkit.WebView) bindings[3]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.closeButton.setTag(null);
        mCallback1 = new app.events2.PositionClickListener(this, 1);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the listener bit is set, so the first pass attaches the close listener even
            // before an activity is given.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the activity variable is accepted and any other id returns false. An object that is
        // not a MainActivity throws ClassCastException.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        // The click number is not checked because only one listener exists. A null activity makes
        // the click do nothing.
        boolean activityJavaLangObjectNull = false;
        MainActivity activity = this.activity;


        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            {
                activity.navigateBack();
            }
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // executeBindings never checks the activity bit. The click handler reads activity
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
