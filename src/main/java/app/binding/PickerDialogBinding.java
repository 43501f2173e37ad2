package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.AgeRangeDialog;

/**
 * Dialog binding with two buttons and two number pickers, wired to the dialog set through
 * setFragment.
 */
public abstract class PickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    public AgeRangeDialog fragment;

    /**
     * The first picker becomes hourPicker and the second minutePicker, purely by position.
     */
    public PickerDialogBinding(View view, TextView textView, TextView textView2, NumberPicker numberPicker, NumberPicker numberPicker2) {
        super(0, view, null);
        this.cancelButton = textView;
        this.confirmButton = textView2;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
    }

    public abstract void setFragment(AgeRangeDialog ageRangeDialog);
}
