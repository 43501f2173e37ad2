/*
 * Binds a layout of a header image, a swipe-refresh container and a recycler list that has no
 * variables or expressions. The constructor maps the views, marks bit 0x2 dirty and requests a
 * rebind. executeBindings() only clears the flags, so each pass just turns hasPendingBindings()
 * back to false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tokyo.grownup.connect.R;

public final class HeaderRecyclerBinding extends PlainViewBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so these ids start at 1 and the constructor asks for 4
        // slots.
        viewIdIndex.put(R.id.headerBackground, 1);
        viewIdIndex.put(R.id.swipeRefreshLayout, 2);
        viewIdIndex.put(R.id.recyclerView, 3);
    }

    public long dirtyFlags = -1;

    public HeaderRecyclerBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private HeaderRecyclerBinding(View root, Object[] bindings) {
        super(root);
        final ImageView headerBackground = (ImageView) bindings[1];
        final RecyclerView recyclerView = (RecyclerView) bindings[3];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];

        mboundView0.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 stays set until executeBindings() runs, so hasPendingBindings() reports pending work right after
            // construction.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is the whole pass.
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
