/*
 * Binds a toast layout of a card, an image and a text under a RelativeLayout root, with no
 * variables or expressions. The constructor maps views, marks bit 0x1 dirty and requests a rebind.
 * executeBindings() only clears the flags, so hasPendingBindings() is true only between a mark and
 * the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class ToastBinding extends PlainViewBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 is the root RelativeLayout, so the three ids take slots 1 to 3 and the array has
        // 4 slots.
        viewIdIndex.put(R.id.toastRootView, 1);
        viewIdIndex.put(R.id.toastImage, 2);
        viewIdIndex.put(R.id.toastText, 3);
    }

    public long dirtyFlags = -1;

    public ToastBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private ToastBinding(View root, Object[] bindings) {
        super(root);
        final ImageView toastImage = (ImageView) bindings[2];
        final CardView toastRootView = (CardView) bindings[1];
        final TextView toastText = (TextView) bindings[3];
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];

        mboundView0.setTag(null);
        // Lets the data binding library find this binding again from the root view.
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
            // Uses bit 0x1, the same bit the constructor sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
