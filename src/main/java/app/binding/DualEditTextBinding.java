/*
 * Abstract binding that holds two EditTexts, each under two names, plus mutable SucceedFragment
 * and MainActivity variables that subclasses set through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SucceedFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class DualEditTextBinding extends ViewDataBinding {

    public SucceedFragment viewModel;
    public MainActivity activity;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText firstInput;
    // The same two inputs under the names SignInBinding and SucceedFragment read: slot 2 is the e-mail field.
    public final EditText emailInput, passwordInput;

    public DualEditTextBinding(final View view, final EditText editText, final EditText editText2) {
        super(null, view, 0);
        this.secondInput = editText;
        this.firstInput = editText2;
        // emailInput refers to the same view as secondInput and passwordInput to the same view as
        // firstInput; each pair is one object reference.
        this.emailInput = editText;
        this.passwordInput = editText2;
    }

    public abstract void setActivity(final MainActivity activity);

    public abstract void setViewModel(final SucceedFragment viewModel);
}
