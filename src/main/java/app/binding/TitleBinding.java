/*
 * Abstract holder for two TextViews of one layout, a title and a subtitle, stored once by the
 * constructor. It declares no variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final TextView subtitleText;

    public TitleBinding(View _root, TextView titleText, TextView subtitleText) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
