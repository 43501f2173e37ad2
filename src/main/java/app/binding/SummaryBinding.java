/*
 * Abstract binding base that holds a LinearLayout container and two TextViews, count and name,
 * each assigned once in the constructor; it declares no variables and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView nameText;

    public SummaryBinding(View _root,
            LinearLayout container, TextView countText, TextView nameText) {
        super(null, _root, 0);
        this.countText = countText;
        this.nameText = nameText;
        this.container = container;
    }
}
