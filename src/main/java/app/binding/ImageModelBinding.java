/*
 * Abstract base for a layout with one ImageView and a public VideoThumbnailFragment model; it
 * stores the view, tracks no observable fields and leaves setModel() to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.VideoThumbnailFragment;

public abstract class ImageModelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    public VideoThumbnailFragment model;

    public ImageModelBinding(View root, ImageView imageView) {
        super(null, root, 0);
        this.imageView = imageView;
    }

    public abstract void setModel(VideoThumbnailFragment model);
}
