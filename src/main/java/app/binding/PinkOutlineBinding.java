/*
 * Abstract base for a layout with a ConstraintLayout container, an OutlineTextViewPink3 and an
 * ImageView, exposed as public final fields. The constructor stores them as container, outlineText
 * and imageView and registers no observable fields; it declares no variables or setters of its
 * own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.widget.OutlineTextViewPink3;

public abstract class PinkOutlineBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final OutlineTextViewPink3 outlineText;
    @NonNull
    public final ImageView imageView;

    public PinkOutlineBinding(View root, ConstraintLayout container, OutlineTextViewPink3 outlineTextView, ImageView imageView) {
        super(null, root, 0);
        this.container = container;
        this.outlineText = outlineTextView;
        this.imageView = imageView;
    }
}
