package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SucceedFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * Abstract binding for two text inputs that holds a SucceedFragment and a MainActivity.
 */
public abstract class DualEditTextBinding extends ViewDataBinding {

    public SucceedFragment viewModel;
    public MainActivity activity;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final EditText firstInput;

    /**
     * The first EditText argument becomes secondInput and the second becomes firstInput.
     */
    public DualEditTextBinding(final View view, final EditText editText, final EditText editText2) {
        super(0, view, null);
        this.secondInput = editText;
        this.firstInput = editText2;
    }

    public abstract void setActivity(final MainActivity activity);

    public abstract void setViewModel(final SucceedFragment viewModel);
}
