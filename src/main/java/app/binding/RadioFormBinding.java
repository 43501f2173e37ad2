/*
 * Base holder for a form layout with an explanation text, an input title, an input container and a
 * RadioGroup. It carries a SecessionFragment view model and a MainActivity, which subclasses set
 * through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SecessionFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class RadioFormBinding extends ViewDataBinding {

    @NonNull
    public final TextView explanation;
    @NonNull
    public final TextView inputTitle;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final RadioGroup radioGroup;

    public SecessionFragment viewModel;

    public MainActivity activity;

    public RadioFormBinding(View _root
        , TextView explanation, TextView inputTitle, LinearLayout inputContainer, RadioGroup radioGroup) {
        // No binding component and no local fields are passed, so nothing observable is tracked.
        super(null, _root, 0);
        this.explanation = explanation;
        this.inputTitle = inputTitle;
        this.inputContainer = inputContainer;
        this.radioGroup = radioGroup;
    }
    public abstract void setViewModel(SecessionFragment viewModel);

    public abstract void setActivity(MainActivity activity);

}
