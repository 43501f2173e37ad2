/*
 * Base holder for a summary item layout with a click-area View, a ConstraintLayout container and
 * three TextViews. It declares no variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final View clickArea;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView rewardText;
    @NonNull
    public final TextView missionText;

    /**
     * Arguments are stored by position: separator becomes clickArea, item becomes container, and
     * text1 to text3 become numberText, rewardText and missionText.
     */
    public SummaryItemBinding(View _root
        , View separator, ConstraintLayout item, TextView text1, TextView text2, TextView text3) {
        super(null, _root, 0);
        this.clickArea = separator;
        this.container = item;
        this.numberText = text1;
        this.rewardText = text2;
        this.missionText = text3;
    }
}
