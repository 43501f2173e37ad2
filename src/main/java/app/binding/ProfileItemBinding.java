/*
 * Binds a profile item layout of a thumbnail, a nickname, an age-and-address text and a message
 * text, with no variables or expressions. The constructor maps views into InfoCardBinding, marks
 * bit 0x1 dirty and requests a rebind; executeBindings() only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ProfileItemBinding extends InfoCardBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout, so the four ids take slots 1 to 4 and the constructor
        // asks for 5 slots.
        viewIdIndex.put(R.id.thumbnail, 1);
        viewIdIndex.put(R.id.nickname, 2);
        viewIdIndex.put(R.id.ageAndAddress, 3);
        viewIdIndex.put(com.appsflyer.R.id.message, 4);
    }

    public long dirtyFlags = -1;

    public ProfileItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private ProfileItemBinding(View root, Object[] bindings) {
        // The superclass receives the slots in the order 3, 0, 4, 2, 1, so each argument must stay
        // paired with the cast shown for it.
        super(
                root, (TextView) bindings[3],
                (LinearLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[1]);
        // container is the inherited field the superclass set from slot 0; clearing its tag
        // removes the marker mapBindings used to find it.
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
