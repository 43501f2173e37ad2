/*
 * Abstract base for a layout with name, age and address texts, avatar and status images and a
 * RelativeLayout container, plus a public VoiceRecorderFragment model field. The constructor
 * stores each view under its matching field and registers no observable fields, leaving setModel()
 * to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.VoiceRecorderFragment;

public abstract class ItemDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final RelativeLayout container;
    /**
     * Null until assigned; this class never reads it.
     */
    public VoiceRecorderFragment model;

    public ItemDetailBinding(View root, TextView nameText, ImageView avatarImage, TextView ageText, TextView addressText, ImageView statusImage, RelativeLayout container) {
        super(null, root, 0);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.ageText = ageText;
        this.addressText = addressText;
        this.statusImage = statusImage;
        this.container = container;
    }

    public abstract void setModel(VoiceRecorderFragment model);
}
