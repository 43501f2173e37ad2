/*
 * Declares the free-point, paid-point and coin text views and an OpenPresentDialog variable that a
 * concrete binding assigns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.OpenPresentDialog;

public abstract class PointsBinding extends ViewDataBinding {
    public OpenPresentDialog viewModel;
    @NonNull
    public final TextView freePointText;
    @NonNull
    public final TextView paidPointText;
    @NonNull
    public final TextView coinText;

    /**
     * The superclass gets no binding component and a count of 0 observed local fields.
     */
    public PointsBinding(View rootView, TextView freePointText, TextView paidPointText,
                         TextView coinText, View dividerView) {
        super(null, rootView, 0);
        this.freePointText = freePointText;
        this.paidPointText = paidPointText;
        this.coinText = coinText;
    }

    public abstract void setViewModel(@Nullable OpenPresentDialog dialog);
}
