/*
 * Abstract binding base for a layout with two EditText fields and a RegistrationSucceedFragment
 * variable named editor, set by subclasses through setEditor.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.RegistrationSucceedFragment;

public abstract class EditBinding extends ViewDataBinding {
    public RegistrationSucceedFragment editor;
    @NonNull
    public final EditText firstField;
    @NonNull
    public final EditText secondField;

    /**
     * The first EditText argument becomes firstField and the second becomes secondField.
     */
    public EditBinding(View view, EditText editText, EditText editText2) {
        super(null, view, 0);
        this.firstField = editText;
        this.secondField = editText2;
    }

    public abstract void setEditor(RegistrationSucceedFragment registrationSucceedFragment);
}
