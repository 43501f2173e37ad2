/*
 * Holds the views of a radio-choice dialog (cancel and confirm TextViews, a RadioGroup of options
 * and a title) plus a RadioDialog variable that a subclass's setFragment stores.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.RadioDialog;

public abstract class RadioSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView titleText;

    public RadioDialog fragment;

    public RadioSelectBinding(View view, TextView view1, TextView view2, RadioGroup radioGroup, TextView view3) {
        // Passes no binding component and zero observed fields to the superclass.
        super(null, view, 0);
        this.cancelButton = view1;
        this.confirmButton = view2;
        this.optionGroup = radioGroup;
        this.titleText = view3;
    }

    public abstract void setFragment(RadioDialog fragment);
}
