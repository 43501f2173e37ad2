/*
 * Binds a setting row layout with a container, a title and a value text view, and no variables.
 * Rebinding only clears the single dirty bit 0x1, and setVariable accepts no id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.R;

public final class SettingItemBinding extends SettingItemBindingBase {
    public static final SparseIntArray VIEW_IDS;

    public SettingItemBinding(@NonNull View view) {
        // Three slots: slot 0 is the tagged container, and slots 1 and 2 are settingTitle and
        // settingValue, found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEW_IDS));
    }

    private SettingItemBinding(View view, Object[] os) {
        super(view, (LinearLayout) os[0], (TextView) os[1], (TextView) os[2]);

        this.mContainer.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x1 means a bind is pending; hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0x0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.settingTitle, 1);
        VIEW_IDS.put(R.id.settingValue, 2);
    }
    public long mDirtyFlags = -1L;
}
