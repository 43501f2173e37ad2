/*
 * Holds the registration form's views, title and body inputs, a submit text and several images,
 * plus the RegisterFragment a concrete binding assigns through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.RegisterFragment;

public abstract class InputBinding extends ViewDataBinding {
    public RegisterFragment viewModel;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView sendImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView attachImage;
    @NonNull
    public final EditText titleInput;
    @NonNull
    public final EditText bodyInput;
    @NonNull
    public final TextView submitText;

    /**
     * Stores each passed view in the field of the same name; the 0 passed to the superclass means
     * no observable objects are tracked.
     */
    public InputBinding(View boundView, ImageView backImage, ImageView searchImage, ImageView sendImage,
                        TextView titleText, ImageView attachImage, EditText titleInput, EditText bodyInput,
                        TextView submitText) {
        super(null, boundView, 0);
        this.backImage = backImage;
        this.searchImage = searchImage;
        this.sendImage = sendImage;
        this.titleText = titleText;
        this.attachImage = attachImage;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.submitText = submitText;
    }

    public abstract void setViewModel(@Nullable RegisterFragment viewModel);
}
