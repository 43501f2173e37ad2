/*
 * Base for the title and content layout binding: it holds the two text views and the MainActivity
 * variable, and leaves setActivity and release to the concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ActivityTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    public MainActivity activity;

    public ActivityTitleBinding(View view, TextView contentText, TextView titleText) {
        // No DataBindingComponent and zero observed fields, matching a subclass whose
        // onFieldChange tracks nothing.
        super(null, view, 0);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void release();

    public abstract void setActivity(MainActivity mainActivity);
}
