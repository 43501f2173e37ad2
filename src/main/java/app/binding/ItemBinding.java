/*
 * Exposes a list row's root ConstraintLayout and its icon image, and declares no binding variables
 * of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;

    public ItemBinding(View boundView, ConstraintLayout rootLayout, ImageView iconImage) {
        super(null, boundView, 0);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
}
