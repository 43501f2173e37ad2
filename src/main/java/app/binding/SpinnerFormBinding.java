/*
 * Declares a form row with a label, a value text and a Spinner, plus a SpinnerDialogFragment
 * variable that stays null until setViewModel runs.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.SpinnerDialogFragment;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextView valueText;
    public SpinnerDialogFragment viewModel;

    public abstract void setViewModel(SpinnerDialogFragment viewModel);

    /**
     * Order is label, value, then spinner; each is stored unchanged.
     */
    public SpinnerFormBinding(View root, TextView labelText2, TextView valueText2, Spinner spinner2) {
        super(null, root, 0);
        this.labelText = labelText2;
        this.valueText = valueText2;
        this.spinner = spinner2;
    }
}
