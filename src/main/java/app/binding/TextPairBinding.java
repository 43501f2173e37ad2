/*
 * Abstract base for a LinearLayout container holding a title and a subtitle TextView, exposed as
 * public final fields. The constructor takes the container before the two texts and registers no
 * observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;

    public TextPairBinding(View root, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(null, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
