/*
 * Binds a layout whose root LinearLayout holds a RecyclerView found through the couponList id.
 * There are no variables: setVariable rejects every id and executeBindings only clears the dirty
 * flag, so the binding's work is resolving the views once at construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.R;

public final class CouponListBinding extends ListBinding {

    /**
     * Maps the couponList view id to slot 1 of the array that mapBindings returns; slot 0 is the
     * root.
     */
    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        indexById.put(R.id.couponList, 1);
    }
    public long dirtyFlags = -1L;

    public CouponListBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, indexById));
    }

    private CouponListBinding(View root, Object[] views) {
        super(root, (RecyclerView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 marks everything stale so the first rebind runs. hasPendingBindings stays true
            // until executeBindings sets the flags back to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void refresh() {}

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
