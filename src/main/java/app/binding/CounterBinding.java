/*
 * Abstract holder for three views of one layout, a LinearLayout container and two TextViews, with
 * no variables.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CounterBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView countText;
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final TextView labelText;

    /**
     * The container comes first among the parameters although it is declared second among the
     * fields, so callers must follow this order.
     */
    public CounterBinding(View _root, LinearLayout container, TextView countText, TextView labelText) {
        super(null, _root, 0);
        this.countText = countText;
        this.container = container;
        this.labelText = labelText;
    }
}
