/*
 * Binds an item layout of a thumbnail image and a pink outlined nickname text, with no variables
 * or expressions. The constructor maps views, passes them to PinkOutlineBinding, marks bit 0x1
 * dirty and requests a rebind; executeBindings() only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.widget.OutlineTextViewPink3;

public final class NicknameItemBinding extends PinkOutlineBinding {
    /**
     * Slot 0 is the root ConstraintLayout, so the two ids take slots 1 and 2 and the array has 3
     * slots.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.thumbnail, 1);
        viewIdIndex.put(R.id.nickName, 2);
    }

    public long dirtyFlags = -1;

    public NicknameItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private NicknameItemBinding(View root, Object[] bindings) {
        // The superclass takes container, text and then image, while the array holds the image in
        // slot 1 and the text in slot 2, so the slots are passed out of order.
        super(root,
                (ConstraintLayout) bindings[0],
                (OutlineTextViewPink3) bindings[2],
                (ImageView) bindings[1]);
        // container is the inherited field the superclass has just set; clearing its tag removes
        // the marker mapBindings used to find it.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
