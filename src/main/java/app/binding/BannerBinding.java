/*
 * Binds a layout of a root LinearLayout and one ImageView with id banner to the ImageBaseBinding
 * fields, with no variables or expressions. The constructor maps both views, stores this binding
 * on the root and schedules a rebind. executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class BannerBinding extends ImageBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
    }

    public BannerBinding(@androidx.annotation.NonNull android.view.View root) {
        // Two slots: slot 0 for the root layout and slot 1 for the banner image found through
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private BannerBinding(android.view.View root, Object[] bindings) {
        super(root
                , (android.widget.ImageView) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
