/*
 * Concrete binding for a layout with a root ConstraintLayout and a RecyclerView, binding no
 * variables. Construction maps two slots, passes the RecyclerView up to RecyclerBinding3, tags the
 * root and schedules one pass, which only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding4 extends RecyclerBinding3 {
    /**
     * recyclerView fills slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(tokyo.grownup.connect.R.id.recyclerView, 1);
    }

    public RecyclerBinding4(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private RecyclerBinding4(View view, Object[] objArr) {
        super(view, (RecyclerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 is the only flag used; any nonzero value just marks a pass as pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public final void refreshList() {
    }
}
