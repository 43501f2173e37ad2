/*
 * Base holder for a form with three EditTexts kept in constructor order as firstEdit, secondEdit
 * and thirdEdit. It also holds a SaveFragment view model and a MainActivity, which subclasses set
 * through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SaveFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ThreeFieldFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final EditText thirdEdit;

    public SaveFragment viewModel;

    public MainActivity activity;

    public ThreeFieldFormBinding(View _root, EditText first, EditText second, EditText third) {
        super(null, _root, 0);
        this.firstEdit = first;
        this.secondEdit = second;
        this.thirdEdit = third;
    }
    public abstract void setViewModel(SaveFragment viewModel);

    public abstract void setActivity(MainActivity activity);

}
