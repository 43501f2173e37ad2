/*
 * Binds a layout whose root ConstraintLayout holds a FrameLayout and a ProgressBar, passing only
 * the progress bar to the parent. It has no variables: setVariable rejects every id, and a rebind
 * pass only clears bit 0x2, which the constructor and invalidateAll set, so hasPendingBindings is
 * false after each pass until invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ProgressContainerBinding extends ProgressBinding {

    public static final SparseIntArray viewIds;

    public ProgressContainerBinding(@NonNull final View root) {
        // Three slots: 0 is the root found by its layout tag, 1 and 2 the container and progress
        // bar found by the ids in viewIds.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, ProgressContainerBinding.viewIds));
    }

    private ProgressContainerBinding(final View root, final Object[] bindings) {
        super(root, (ProgressBar) bindings[2]);
        final FrameLayout container = (FrameLayout) bindings[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding, where data-binding lookups from
        // the view find it.
        root.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Marks a first pass pending; executeBindings gives this bit no other meaning and only
            // clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        ProgressContainerBinding.viewIds.put(R.id.container, 1);
        ProgressContainerBinding.viewIds.put(R.id.progressBar, 2);
    }

    @Override
    public final void executeBindings() {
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
            this.mDirtyFlags = 2L;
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

    @Override
    public final void showProgress() {
    }

    /**
     * Replaced by 2 in the constructor body once the super constructor returns.
     */
    public long mDirtyFlags = -1L;
}
