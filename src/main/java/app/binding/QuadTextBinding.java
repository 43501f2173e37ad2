/*
 * Abstract binding base for a dialog layout with four text views and a ConfirmDialogFragment
 * variable named presenter, set by subclasses through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.ConfirmDialogFragment;

public abstract class QuadTextBinding extends ViewDataBinding {
    public ConfirmDialogFragment presenter;
    @NonNull
    public final TextView secondView;
    @NonNull
    public final TextView thirdView;

    @NonNull
    public final TextView firstView;

    @NonNull
    public final TextView fourthView;

    /**
     * The text view arguments map in order to firstView through fourthView, although the fields
     * are declared in a different order.
     */
    public QuadTextBinding(View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(null, view, 0);
        this.firstView = textView;
        this.secondView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
    }

    public abstract void setPresenter(ConfirmDialogFragment confirmDialogFragment);
}
