/*
 * Binds a layout whose root LinearLayout holds a RecyclerView and that has no variables or
 * expressions. Construction maps two slots, clears the root's layout tag, registers the binding on
 * the root and raises bit 0x1; the pass that follows only clears that bit, so this binding never
 * changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.R;

public final class MatchingListBinding extends PlainViewBinding {

    public static final SparseIntArray viewIds;

    public MatchingListBinding(@NonNull final View root) {
        // Slot 0 is the root found by its layout tag, slot 1 the RecyclerView found by the id in
        // viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, MatchingListBinding.viewIds));
    }

    private MatchingListBinding(final View root, final Object[] bindings) {
        super(root);
        final RecyclerView matchingRecyclerView = (RecyclerView) bindings[1];
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, where data-binding lookups from
        // the view find it.
        root.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        MatchingListBinding.viewIds.put(R.id.matchingRecyclerView, 1);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only marks the binding clean for hasPendingBindings.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Raises the same bit as the constructor so the next pass has something to clear.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public long mDirtyFlags = -1L;
}
