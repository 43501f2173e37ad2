/*
 * Holds the views of an age-range picker dialog: a cancel and a confirm TextView and two
 * NumberPickers. It also declares an AgeRangeDialog variable, stored through the subclass's
 * setFragment.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.AgeRangeDialog;

public abstract class PickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final NumberPicker hourPicker;

    @NonNull
    public final NumberPicker minutePicker;

    /** The same two pickers under their layout ids (R.id.fromAge, R.id.toAge), as AgeRangeDialog reads them. */
    @NonNull
    public final NumberPicker fromAge;

    @NonNull
    public final NumberPicker toAge;

    public AgeRangeDialog fragment;

    public PickerDialogBinding(View view, TextView textView, TextView textView2, NumberPicker numberPicker, NumberPicker numberPicker2) {
        super(null, view, 0);
        this.cancelButton = textView;
        this.confirmButton = textView2;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
        // Each picker is stored under two names, so hourPicker and fromAge are the same object, as
        // are minutePicker and toAge; changing one changes what the other shows.
        this.fromAge = numberPicker;
        this.toAge = numberPicker2;
    }

    public abstract void setFragment(AgeRangeDialog ageRangeDialog);
}
