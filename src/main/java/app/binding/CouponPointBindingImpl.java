/*
 * Binds a layout of a root LinearLayout holding two TextViews, with no variables to set. The
 * public constructor maps the views into a three-slot array. The private one hands them to
 * CounterBinding, tags the binding onto the root and schedules a first pass. executeBindings,
 * hasPendingBindings and invalidateAll then share one dirty-flag word, which they access under the
 * instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class CouponPointBindingImpl extends CounterBinding {

    /**
     * Slots 1 and 2 are filled by id; slot 0 is the root LinearLayout, found through its binding
     * tag.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(tokyo.grownup.connect.R.id.couponName, 1);
        viewIdMap.put(tokyo.grownup.connect.R.id.point, 2);
    }

    public CouponPointBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private CouponPointBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; executeBindings clears it without touching any view.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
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

    /**
     * No variable id is accepted, so setVariable returns false for every id and the caller learns
     * that the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
