/*
 * Abstract holder for an ImageView and its LinearLayout container, plus one variable, handler, of
 * type PointErrorDialog. The variable stays null until a concrete subclass's setHandler assigns
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialog.PointErrorDialog;

public abstract class IconBarBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView iconView;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    public PointErrorDialog handler;

    public IconBarBinding(View _root, ImageView iconView, LinearLayout container) {
        super(null, _root, 0);
        this.iconView = iconView;
        this.container = container;
    }

    public abstract void setHandler(PointErrorDialog handler);
}
