/*
 * Binding for a LinearLayout root that contains a swipe-refresh layout and a RecyclerView, both
 * found by id. It holds no variables and sets no values. executeBindings only clears the dirty
 * flag, so after the first pass hasPendingBindings is false until invalidateAll sets the flag to 2
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class RefreshListBinding extends PlainViewBinding {

    /**
     * The ids map to slots 1 and 2; mapBindings with size 3 returns the root in slot 0.
     */
    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        indexById.put(R.id.swipeRefreshLayout, 1);
        indexById.put(R.id.recyclerView, 2);
    }
    public long dirtyFlags = -1L;

    public RefreshListBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, indexById));
    }

    private RefreshListBinding(View root, Object[] views) {
        super(root);
        ((LinearLayout) views[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the library return it when
        // asked for the view's binding.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
