/*
 * Binds a square root layout that holds one thumbnail image and passes that image to ImageBinding.
 * It has no variables, so executeBindings only clears the dirty flag that the constructor and
 * invalidateAll set to 1. The flag is read and written under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.SquareRelativeLayout;

public final class ThumbnailBindingImpl extends ImageBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds = sViewsWithIds2;
        // The thumbnail view goes to slot 1; slot 0 is the root.
        sViewsWithIds2.put(R.id.thumbnail, 1);
    }

    public ThumbnailBindingImpl(@NonNull View container) {
        // Two slots: the root SquareRelativeLayout and the thumbnail.
        this(container, ViewDataBinding.mapBindings(null, container, 2, null, sViewsWithIds));
    }

    private ThumbnailBindingImpl(View container, Object[] bindings) {
        // Only the thumbnail is kept by the parent; the root is used just to clear its tag.
        super(container, (ImageView) bindings[1]);
        this.dirtyFlags = -1L;
        ((SquareRelativeLayout) bindings[0]).setTag(null);
        container.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a pass that only resets the flag, since there is nothing to bind.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // With no variables or listeners, clearing the flag is all the pass does.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
