/*
 * Abstract data-binding base that exposes a layout's root ConstraintLayout and one TextView as
 * final fields set once by the constructor, passing no binding component and no observed fields to
 * the parent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    public ConstraintTextBinding(final View view, final ConstraintLayout rootLayout, final TextView titleView) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
