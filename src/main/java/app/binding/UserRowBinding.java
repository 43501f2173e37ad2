/*
 * Binds a row layout with a root LinearLayout, a thumbnail, a nickname and a remove button, with
 * no variables or expressions. Only the root is kept, as rootLayout in ItemBinding2.
 * executeBindings only clears the dirty flag, so after the first scheduled pass hasPendingBindings
 * reports false until invalidateAll sets bit 0x1 again.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class UserRowBinding  extends ItemBinding2 {

    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.buttonRemove, 3);
    }

    public UserRowBinding(@androidx.annotation.NonNull android.view.View root) {
        // Four slots: slot 0 is the root, found by its binding tag, and slots 1 to 3 are the views
        // listed in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private UserRowBinding(android.view.View root, Object[] bindings) {
        super(root, (android.widget.LinearLayout) bindings[0]);
        android.widget.ImageView buttonRemove = (android.widget.ImageView) bindings[3];
        android.widget.TextView nickname = (android.widget.TextView) bindings[2];
        android.widget.ImageView thumbnail = (android.widget.ImageView) bindings[1];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, which tells callers that this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
