/*
 * Binding for a notification row with no variables. The public constructor maps the root
 * ConstraintLayout and four TextViews into an array and hands them to the superclass. The bit-flag
 * methods track whether the initial rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class NotificationItemBinding extends ItemStatsBinding  {

    /**
     * Slot numbers for mapBindings are unread 1, title 2, unreadArrow 3 and readedArrow 4, with
     * slot 0 for the root, so 5 slots are requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.unread, 1);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.title, 2);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.unreadArrow, 3);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.readedArrow, 4);
    }

    public long dirtyFlags = -1L;

    public NotificationItemBinding(@NonNull View root) {
        // Delegating to a private constructor lets the mapped array be computed before super runs,
        // since super must be the first statement.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private NotificationItemBinding(View root, Object[] bindings) {
        // The array is passed in slot order 0, 4, 2, 1, 3, that is root, readedArrow, title,
        // unread, unreadArrow.
        super(root, (ConstraintLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[3]);
        this.mRoot.setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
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
