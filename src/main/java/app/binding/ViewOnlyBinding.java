/*
 * Abstract binding over a bare root view with no observed fields; subclasses define rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    public ViewOnlyBinding(View view) {
        super(null, view, 0);
    }

    public abstract void rebind();
}
