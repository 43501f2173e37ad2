/*
 * Binding for a layout whose root is a LinearLayout and which binds no variables. The constructor
 * maps the views, tags the root with this binding, marks one pending bit and asks for a rebind.
 * executeBindings later clears that bit, and hasPendingBindings then reports false until
 * invalidateAll sets the bit again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class ButtonGroupBinding extends PlainViewBinding  {

    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root and
     * the three listed ids take slots 1 to 3, which is why 4 slots are requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.buttonEmphasis, 1);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.buttonNormal, 2);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.disableEmphasis, 3);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x1 before the first rebind.
     */
    public long dirtyFlags = -1L;

    public ButtonGroupBinding(@NonNull View root) {
        super(root);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 4, null, VIEWS_WITH_IDS);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so executeBindings only clears the pending flag that the constructor set.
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
            this.dirtyFlags = 0x1L;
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
