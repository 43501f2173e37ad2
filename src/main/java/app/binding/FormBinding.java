/*
 * Abstract binding base for the profile form layout, exposing one EditText, six text views and one
 * ImageView, plus MainActivity and ProfileFragment3 variables set through abstract setters. The
 * static inflate builds it through DataBindingUtil from fragment_my_profile, so callers get a
 * concrete subclass without naming it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.ProfileFragment3;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class FormBinding extends ViewDataBinding {
    public MainActivity activity;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView actionView;
    public ProfileFragment3 viewModel;

    /**
     * Argument order differs from field declaration order: title, subtitle, label, icon, value,
     * hint, action, then the input field; a caller that follows the declaration order instead
     * would put views in the wrong fields.
     */
    public FormBinding(View view, TextView textView, TextView textView2, TextView textView3, ImageView imageView, TextView textView4, TextView textView5, TextView textView6, EditText editText) {
        super(null, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.labelView = textView3;
        this.iconImage = imageView;
        this.valueView = textView4;
        this.hintView = textView5;
        this.actionView = textView6;
        this.inputField = editText;
    }

    public abstract void setActivity(MainActivity mainActivity);

    public abstract void setViewModel(ProfileFragment3 profileFragment3);

    /** Inflates fragment_my_profile, the layout this binding is built for (see DataBinderMapperImpl). */
    public static FormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the binding's root view to a parent itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_my_profile, root, attachToRoot);
    }
}
