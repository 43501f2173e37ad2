/*
 * Holds the views of a stats panel: a title, four icons, a container, three labels and an arrow
 * icon. It declares no bindable variables, and the constructor only stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final ImageView icon4;
    @NonNull
    public final TextView label1Text;
    @NonNull
    public final TextView label2Text;
    @NonNull
    public final TextView label3Text;
    @NonNull
    public final TextView titleText;

    /**
     * The title comes first, then icons 1 to 4, the container, labels 1 to 3, and finally the
     * arrow icon. Because several arguments share a type, a swapped argument still compiles.
     */
    public StatsPanelBinding(View root, TextView titleText2, ImageView icon12, ImageView icon22, ImageView icon32, ImageView icon42, LinearLayout container2, TextView label1Text2, TextView label2Text2, TextView label3Text2, ImageView arrowIcon2) {
        super(null, root, 0);
        this.titleText = titleText2;
        this.icon1 = icon12;
        this.icon2 = icon22;
        this.icon3 = icon32;
        this.icon4 = icon42;
        this.container = container2;
        this.label1Text = label1Text2;
        this.label2Text = label2Text2;
        this.label3Text = label3Text2;
        this.arrowIcon = arrowIcon2;
    }
}
