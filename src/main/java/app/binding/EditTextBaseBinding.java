/*
 * Abstract binding holder for a form with title and body EditText fields. It also holds a nullable
 * MainActivity and RegisterEmailFragment, which subclasses fill through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.RegisterEmailFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class EditTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText bodyInput;
    @NonNull
    public final EditText titleInput;
    @Nullable
    public MainActivity activity;
    @Nullable
    public RegisterEmailFragment form;

    public abstract void setActivity(@Nullable tokyo.grownup.connect.view.ui.MainActivity activity);

    public abstract void setForm(@Nullable RegisterEmailFragment form);
    /**
     * The two inputs are fixed for the binding's life. No binding component and zero observable
     * fields are passed up.
     */
    public EditTextBaseBinding(View view1, EditText titleInput, EditText bodyInput) {
        super(null, view1, 0);
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
    }
}
