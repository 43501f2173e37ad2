/*
 * Binding for a layout with only a RelativeLayout root and no variables, where each pending pass
 * just clears dirtyFlags.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class SimpleItemBinding extends ViewOnlyBinding  {

    public long dirtyFlags = -1L;

    public SimpleItemBinding(@NonNull View root) {
        // With one slot and no id table, mapBindings returns just the root in slot 0.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SimpleItemBinding(View root, Object[] bindings) {
        super(root);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 is set here and by invalidateAll, but executeBindings only clears it, so it
            // serves as the pending marker that hasPendingBindings reports.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * rebind is overridden with an empty body, so calling it has no effect on this binding.
     */
    @Override
    public final void rebind() {}
}
