/*
 * Binds a two-text row in the same shape as the dialog coupon row. Views are mapped by index,
 * their tags are cleared, the root is tagged with this binding and everything is marked dirty.
 * executeBindings only clears the flags, and setVariable and onFieldChange refuse everything.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class ViewUseCouponItemBinding extends TextPairBinding {

    public long dirtyFlags = -1L;

    public ViewUseCouponItemBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ViewUseCouponItemBinding(View view, Object[] bindings) {
        // Indexes 1 and 2 are passed in order, the reverse of ViewDialogCouponItemBinding.
        super(view, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // The root tag lets DataBindingUtil.getBinding find this binding from the view.
        view.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Any non-zero value counts as pending. requestRebind then schedules executeBindings
        // instead of running it at once.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
