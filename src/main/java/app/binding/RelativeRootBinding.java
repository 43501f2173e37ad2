/*
 * Base for a layout whose only bound view is its root, with an extra abstract invalidateVariables
 * hook.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBinding extends ViewDataBinding {
    public RelativeRootBinding(View root) {
        super(null, root, 0);
    }

    public abstract void invalidateVariables();
}
