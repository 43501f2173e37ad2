/*
 * Base for a dialog binding that shows up to four user rows, each made of a layout, a thumbnail, a
 * nickname and an age text, plus a title. It also keeps the MatchingUsersDialog variable, which
 * the subclass sets through setDialogFragment and uses when its button is clicked. The views are
 * fixed at construction and there is no logic here beyond storing them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.MatchingUsersDialog;

public abstract class ProfileDetailBinding extends ViewDataBinding {
    public MatchingUsersDialog dialogFragment;
    @NonNull
    public final TextView age1View;
    @NonNull
    public final TextView age2View;
    @NonNull
    public final TextView age3View;
    @NonNull
    public final TextView age4View;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final TextView nickName1;
    @NonNull
    public final TextView nickName2;
    @NonNull
    public final TextView nickName3;
    @NonNull
    public final TextView nickName4;
    @NonNull
    public final ImageView thumbnail1;
    @NonNull
    public final ImageView thumbnail2;
    @NonNull
    public final ImageView thumbnail3;
    @NonNull
    public final ImageView thumbnail4;
    @NonNull
    public final TextView title;

    /**
     * Parameters are grouped by kind, not by row: four ages, four layouts, four nicknames, four
     * thumbnails, then the title. Neighbours of one type, such as age1View and age2View, swap
     * without a compile error, so callers must keep this exact order.
     */
    public ProfileDetailBinding(View view, TextView age1View, TextView age2View, TextView age3View, TextView age4View, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, TextView nickName1, TextView nickName2, TextView nickName3, TextView nickName4, ImageView thumbnail1, ImageView thumbnail2, ImageView thumbnail3, ImageView thumbnail4, TextView title) {
        // No DataBindingComponent and no observed fields.
        super(null, view, 0);
        this.age1View = age1View;
        this.age2View = age2View;
        this.age3View = age3View;
        this.age4View = age4View;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.nickName1 = nickName1;
        this.nickName2 = nickName2;
        this.nickName3 = nickName3;
        this.nickName4 = nickName4;
        this.thumbnail1 = thumbnail1;
        this.thumbnail2 = thumbnail2;
        this.thumbnail3 = thumbnail3;
        this.thumbnail4 = thumbnail4;
        this.title = title;
    }

    public abstract void setDialogFragment(MatchingUsersDialog matchingUsersDialog);
}
