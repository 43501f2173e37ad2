/*
 * Base holder for a number-picker dialog layout. It keeps the message text, the NumberPicker and
 * the NumberPickerDialog view model; NumberPickerDialogBinding reads picker.getValue() through the
 * dialog's binding field when OK is pressed.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.NumberPickerDialog;

public abstract class NumberPickerBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;
    @NonNull
    public final NumberPicker picker;

    public NumberPickerDialog viewModel;

    public NumberPickerBinding(View _root, TextView message, NumberPicker picker) {
        super(null, _root, 0);
        this.message = message;
        this.picker = picker;
    }
    public abstract void setViewModel(NumberPickerDialog viewModel);

}
