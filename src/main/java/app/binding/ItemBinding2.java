/*
 * Abstract base that keeps only the root LinearLayout of a row. UserRowBinding extends it and
 * passes slot 0 of its mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ItemBinding2 extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    public ItemBinding2(View _root, LinearLayout rootLayout) {
        super(null, _root, 0);
        this.rootLayout = rootLayout;
    }
}
