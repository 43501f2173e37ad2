/*
 * Declares a form layout with a title, a subtitle, an input field and several icons, plus a
 * PostAlbumFragment variable that subclasses set through setViewModel. The constructor only stores
 * the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.PostAlbumFragment;

public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView doneIcon;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Not set by the constructor, so it stays null until setViewModel runs.
     */
    public PostAlbumFragment viewModel;

    public abstract void setViewModel(PostAlbumFragment viewModel);

    /**
     * Argument order differs from field order: the image view comes first, then the root layout,
     * title, input field, subtitle, and the action, close and done icons.
     */
    public InputFormBinding(View root, ImageView imageView2, RelativeLayout rootLayout2, TextView titleText2, EditText inputField2, TextView subtitleText2, ImageView actionIcon2, ImageView closeIcon2, ImageView doneIcon2) {
        super(null, root, 0);
        this.imageView = imageView2;
        this.rootLayout = rootLayout2;
        this.titleText = titleText2;
        this.inputField = inputField2;
        this.subtitleText = subtitleText2;
        this.actionIcon = actionIcon2;
        this.closeIcon = closeIcon2;
        this.doneIcon = doneIcon2;
    }
}
