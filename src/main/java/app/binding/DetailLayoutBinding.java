/*
 * Abstract base for a layout holding a title, a subtitle and three images, with public model and
 * activity fields for a SearchNewcomerFragment and a MainActivity. The constructor only stores the
 * views it receives, and the 0 passed to the superclass means no observable fields are tracked;
 * concrete subclasses supply setModel() and setActivity().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SearchNewcomerFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class DetailLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final TextView subtitleText;
    public SearchNewcomerFragment model;
    public MainActivity activity;

    public DetailLayoutBinding(View root, TextView titleText, ImageView imageOne, ImageView imageTwo, ImageView imageThree, TextView subtitleText) {
        super(null, root, 0);
        this.titleText = titleText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(SearchNewcomerFragment model);

    public abstract void setActivity(MainActivity activity);
}
