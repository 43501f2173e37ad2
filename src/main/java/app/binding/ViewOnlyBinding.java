package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the root view. Subclasses decide what rebind refreshes.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(View view) {
        super(0, view, null);
    }

    public abstract void rebind();
}
