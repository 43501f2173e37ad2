/*
 * Abstract base for a layout of five ImageViews with a public MemoryLiveMenuFragment model field.
 * The constructor stores the views in argument order and passes 0 to the superclass, so no
 * observable fields are tracked; subclasses implement setModel().
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.MemoryLiveMenuFragment;

public abstract class ImageStripBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageFour;
    @NonNull
    public final ImageView imageFive;
    public MemoryLiveMenuFragment model;

    public ImageStripBinding(View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive) {
        super(null, root, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
    }

    public abstract void setModel(MemoryLiveMenuFragment model);
}
