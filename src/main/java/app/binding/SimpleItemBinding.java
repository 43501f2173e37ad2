package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Layout with no bound variables: one slot, the root RelativeLayout, and nothing to apply.
 */
public final class SimpleItemBinding extends ViewOnlyBinding  {

    public long dirtyFlags = -1L;

    public SimpleItemBinding(@NonNull View root) {
        super(root);
        Object[] bindings = ViewDataBinding.N(root, 1, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            // 0x2 marks one pending pass. K only clears it, after which L reports false.
            dirtyFlags = 0x2L;
        }
        O();
    }

    @Override
    public final void K() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void rebind() {}
}
