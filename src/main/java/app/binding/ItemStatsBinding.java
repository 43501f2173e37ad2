/*
 * Abstract binding holding a stats row: a root layout, a title and three value text views, with no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatsBinding extends ViewDataBinding {
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mValue1;
    @NonNull
    public final TextView mValue2;

    @NonNull
    public final TextView mValue3;
    @NonNull
    public final ConstraintLayout mRoot;

    /**
     * The root comes first here, then the title and values 1–3 in order; a swapped argument would
     * bind the wrong text view.
     */
    public ItemStatsBinding(View view, ConstraintLayout view1, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(null, view, 0);

        this.mRoot = view1;
        this.mTitle = textView;
        this.mValue1 = textView2;
        this.mValue2 = textView3;
        this.mValue3 = textView4;
    }
}
