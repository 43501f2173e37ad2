/*
 * Abstract binding base that holds a single ImageView, exposed as image, for layouts whose only
 * kept view is that image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    public ImageBinding(View view, ImageView imageView) {
        super(null, view, 0);
        this.image = imageView;
    }
}
