/*
 * Abstract binding that exposes five views of a card layout, three TextViews, a LinearLayout and
 * an ImageView, as final fields set once in the constructor, with no variables and no observed
 * fields passed to the parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView iconView;

    public InfoCardBinding(final View view, final TextView titleView, final LinearLayout linearLayout, final TextView subtitleView, final TextView valueView, final ImageView iconView) {
        super(null, view, 0);
        this.titleView = titleView;
        // The LinearLayout argument is the one stored as container; the others go to the field of
        // the same name.
        this.container = linearLayout;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.iconView = iconView;
    }
}
