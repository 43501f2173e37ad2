/*
 * Binds a LinearLayout root that holds a SwipeRefreshLayout and a RecyclerView, with no variables
 * or expressions. The constructor maps the views into RecyclerSwipeBinding, marks bit 0x2 dirty
 * and requests a rebind; executeBindings() only clears the flags, and onBind() does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tokyo.grownup.connect.R;

public final class RecyclerSwipeLinearBinding extends RecyclerSwipeBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so these ids start at 1 and the array has 3 slots.
        viewIdIndex.put(R.id.swipeRefreshLayout, 1);
        viewIdIndex.put(R.id.recyclerView, 2);
    }

    public long dirtyFlags = -1;

    public RecyclerSwipeLinearBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private RecyclerSwipeLinearBinding(View root, Object[] bindings) {
        // The superclass wants the RecyclerView first, so slot 2 is passed before slot 1.
        super(root,
                (RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];

        mboundView0.setTag(null);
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
            // Re-marks bit 0x2 so hasPendingBindings() reports true until the requested pass
            // clears it.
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

    @Override
    public final void onBind() {
    }
}
