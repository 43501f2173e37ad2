/*
 * Abstract base for a layout with one ImageView and a public ImageDialogFragment model; it stores
 * the view, tracks no observable fields and leaves setModel() to subclasses such as
 * CardClickBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.ImageDialogFragment;

public abstract class SingleImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    public ImageDialogFragment model;

    public SingleImageBinding(View root, ImageView imageView) {
        super(null, root, 0);
        this.imageView = imageView;
    }

    public abstract void setModel(ImageDialogFragment model);
}
