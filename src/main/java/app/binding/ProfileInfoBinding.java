/*
 * Declares a row layout with a title, left and right icons, a value and a label, plus a
 * SortFootprintsFragment variable that stays null until setViewModel runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.SortFootprintsFragment;

public abstract class ProfileInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    public SortFootprintsFragment viewModel;

    public abstract void setViewModel(SortFootprintsFragment viewModel);

    /**
     * Order is title, left icon, right icon, value, then label; the constructor copies each one
     * into its matching field.
     */
    public ProfileInfoBinding(View root, TextView titleText2, ImageView leftIcon2, ImageView rightIcon2, TextView valueText2, TextView labelText2) {
        super(null, root, 0);
        this.titleText = titleText2;
        this.leftIcon = leftIcon2;
        this.rightIcon = rightIcon2;
        this.valueText = valueText2;
        this.labelText = labelText2;
    }
}
