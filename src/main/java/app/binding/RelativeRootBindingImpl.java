/*
 * Binds a layout that consists of a root RelativeLayout only. It has no variables or listeners, so
 * executeBindings just clears the dirty flag that the constructor and invalidateAll set to 2. The
 * flag is guarded by the binding's own lock.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class RelativeRootBindingImpl extends RelativeRootBinding {

    public long dirtyFlags;

    public RelativeRootBindingImpl(@NonNull View rootRelativeLayout) {
        // One slot and no id table, so only the root at slot 0 is looked up.
        this(rootRelativeLayout, ViewDataBinding.mapBindings(null, rootRelativeLayout, 1, null, null));
    }

    private RelativeRootBindingImpl(View rootRelativeLayout, Object[] bindings) {
        super(rootRelativeLayout);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        rootRelativeLayout.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Value 2 marks a pending pass; no bit is tested later, so any non-zero value has the
            // same effect.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so the pass only resets the flag, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // app.binding.RelativeRootBinding
    public final void invalidateVariables() {
    }
}
