/*
 * Binds a layout made of a LinearLayout root around one RecyclerView and hands the list to
 * RecyclerBinding. No variables are declared, so setVariable refuses every id and executeBindings
 * only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProductBannerBinding extends RecyclerBinding {

    /**
     * productBannerList is untagged and lands at slot 1; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tokyo.grownup.connect.R.id.productBannerList, 1);
    }
    public long mDirtyFlags = -1L;

    public ProductBannerBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ProductBannerBinding(View root, Object[] bindings) {
        super(root, ((RecyclerView) bindings[1])
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized(this) {
            // Full-rebind bit. executeBindings does no view work, so the flag only makes
            // hasPendingBindings report true until the first pass.
            mDirtyFlags = 0x2L;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * There are no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void bindData() {

    }
}
