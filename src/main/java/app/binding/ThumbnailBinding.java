/*
 * Binding for a ConstraintLayout item that holds one thumbnail ImageView, with both views passed
 * to the superclass. It has no variables, so its binding pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ThumbnailBinding extends ItemBinding {

    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        // The thumbnail id fills slot 1 of a two-slot array; slot 0 is the root ConstraintLayout.
        indexById.put(R.id.thumbnail, 1);
    }
    public long dirtyFlags = -1L;

    public ThumbnailBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, indexById));
    }

    private ThumbnailBinding(View root, Object[] views) {
        super(root, (ConstraintLayout) views[0], (ImageView) views[1]);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Here bit 1 is the only flag, whereas bindings with variables reserve bit 1 for a
            // variable. Any non-zero value makes hasPendingBindings true until executeBindings
            // runs.
            dirtyFlags = 1L;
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
            dirtyFlags = 1L;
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
