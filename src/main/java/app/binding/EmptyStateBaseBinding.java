/*
 * Abstract binding holder with only a root view; subclasses must implement the argument-free
 * refresh.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

    public EmptyStateBaseBinding(View view1) {
        super(null, view1, 0);
    }

    public abstract void refresh();
}
