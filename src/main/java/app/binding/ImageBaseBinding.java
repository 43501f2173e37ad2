/*
 * Abstract binding holder whose single ImageView reference is fixed at construction, with zero
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    public ImageBaseBinding(View view1, ImageView imageView) {
        super(null, view1, 0);
        this.imageView = imageView;
    }
}
