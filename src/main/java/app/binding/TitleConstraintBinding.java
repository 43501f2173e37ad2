/*
 * Binds a layout made of a root ConstraintLayout and one title TextView, with no variables or
 * expressions. The constructor gives both views to the parent, clears the root's layout tag,
 * stores the binding on the root and raises bit 0x1; executeBindings only clears the flags, so
 * after that pass hasPendingBindings reports false until invalidateAll sets 0x1 again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class TitleConstraintBinding extends ConstraintTextBinding {

    public static final SparseIntArray viewIds;

    public TitleConstraintBinding(@NonNull final View root) {
        // Two slots: the root at 0, found by its layout tag, and the title at 1, found by the id
        // registered in the static block.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, TitleConstraintBinding.viewIds));
    }

    private TitleConstraintBinding(final View root, final Object[] bindings) {
        super(root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        synchronized (this) {
            // Marks a first pass pending so that requestRebind has a pass to run.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        TitleConstraintBinding.viewIds.put(com.appsflyer.R.id.title, 1);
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

    /**
     * Replaced by 1 in the constructor body once the super constructor returns.
     */
    public long mDirtyFlags = -1L;
}
