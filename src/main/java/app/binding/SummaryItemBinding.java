package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views only, with no view model or setters. The three TextViews share a type, so argument
 * order alone decides which field gets which view.
 */
public abstract class SummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;

    public SummaryItemBinding(View _root
        , View separator, ConstraintLayout item, TextView text1, TextView text2, TextView text3) {
        super(0, _root, null);
        this.separator = separator;
        this.item = item;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }
}
