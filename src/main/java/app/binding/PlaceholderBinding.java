/*
 * Binding for a layout whose only tracked view is a RelativeLayout root. It has no variables, so
 * setVariable rejects every id and executeBindings has nothing to set. The dirty flag only drives
 * hasPendingBindings: it is 2 after construction or invalidateAll, and 0 after a binding pass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class PlaceholderBinding extends EmptyStateBaseBinding {

    public long dirtyFlags = -1L;

    public PlaceholderBinding(@NonNull View root) {
        // One slot and no id map, so the array holds just the root.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PlaceholderBinding(View root, Object[] views) {
        super(root);
        ((RelativeLayout) views[0]).setTag(null);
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

    /**
     * Empty override of the abstract refresh; calling it changes nothing, not even the dirty flag.
     */
    @Override
    public final void refresh() {}
}
