/*
 * Abstract binding for a date-picker dialog layout: it holds the cancel and confirm text views,
 * the DatePicker and the title as final fields set in the constructor, plus a mutable fragment
 * field that subclasses fill through setFragment.
 */
package app.binding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.DatePickerDialogFragment;

public abstract class DatePickerDialogBaseBinding extends ViewDataBinding {

    public DatePickerDialogFragment fragment;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final TextView titleView;

    public DatePickerDialogBaseBinding(final View view, final TextView cancelButton, final TextView confirmButton, final DatePicker datePicker, final TextView titleView) {
        super(null, view, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.datePicker = datePicker;
        this.titleView = titleView;
    }

    /**
     * DatePickerDialogBinding stores the fragment here and requests a rebind; its click handler
     * reads the field again when a button is pressed.
     */
    public abstract void setFragment(final DatePickerDialogFragment fragment);
}
