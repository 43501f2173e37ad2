/*
 * Abstract binding holder for a result layout made of a root LinearLayout, a title, an icon and a
 * message. A nullable ActionResultDialogFragment is supplied through setDialog.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.ActionResultDialogFragment;

public abstract class LayoutBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @Nullable
    public ActionResultDialogFragment dialog;

    public abstract void setDialog(@Nullable ActionResultDialogFragment dialog);
    /**
     * Subclasses must pass the views in this order: root, title, icon, message. Swapping the two
     * TextViews would still compile but bind the wrong view.
     */
    public LayoutBaseBinding(View view1, LinearLayout rootLayout, TextView titleText, ImageView iconImage,
            TextView messageText) {
        super(null, view1, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
}
