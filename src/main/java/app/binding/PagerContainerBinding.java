/*
 * Binds a layout holding a ViewPager2 and a FrameLayout child container, with no variables or
 * expressions. The constructor maps views, marks bit 0x2 dirty and requests a rebind;
 * executeBindings() only clears the flags, which are all that hasPendingBindings() looks at.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import tokyo.grownup.connect.R;

public final class PagerContainerBinding extends PlainViewBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slot 0 is the root RelativeLayout, so these ids start at 1 and the constructor asks for
        // 3 slots.
        viewIdIndex.put(R.id.viewPager2, 1);
        viewIdIndex.put(R.id.childContainer, 2);
    }

    public long dirtyFlags = -1;

    public PagerContainerBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    // The layout's views are mapped once, before the superclass is constructed.
    private PagerContainerBinding(View root, Object[] bindings) {
        super(root);
        final FrameLayout childContainer = (FrameLayout) bindings[2];
        final ViewPager2 viewPager2 = (ViewPager2) bindings[1];
        final RelativeLayout mboundView0 = (RelativeLayout) bindings[0];

        mboundView0.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Re-marks bit 0x2 so the next scheduled pass runs and hasPendingBindings() reports true
        // until then.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
