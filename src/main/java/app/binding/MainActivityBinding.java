/*
 * Holds the views of the main layout: twelve icons, ten menu containers, ten labels and ten
 * badges. It also declares MainActivity and LikeRankingFragment variables, whose setters
 * subclasses implement. The constructor stores each view under its own name, then stores the menus
 * and ten icons again under the names LikeRankingFragment reads, so both names refer to the same
 * view object. getViewModel and setViewModel let code that treats the fragment as a view model go
 * through the fragment variable and the subclass's setFragment.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.LikeRankingFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {

    /**
     * The twelve icons take the first twelve view parameters in order; ten of them get a second
     * name further down.
     */
    public final ImageView iconHome;
    public final ImageView iconSearch;
    public final ImageView iconCart;
    public final ImageView iconProfile;
    public final ImageView iconSettings;
    public final ImageView iconNotification;
    public final ImageView iconHelp;
    public final ImageView iconLogout;
    public final ImageView iconShare;
    public final ImageView iconFavorite;
    public final ImageView iconHistory;
    public final ImageView iconOrder;
    /**
     * The ten menu containers take the next ten parameters, constraintLayout through
     * constraintLayout10.
     */
    public final ConstraintLayout menuHome;
    public final ConstraintLayout menuSearch;
    public final ConstraintLayout menuCart;
    public final ConstraintLayout menuProfile;
    public final ConstraintLayout menuSettings;
    public final ConstraintLayout menuNotification;
    public final ConstraintLayout menuHelp;
    public final ConstraintLayout menuLogout;
    public final ConstraintLayout menuShare;
    public final ConstraintLayout menuFavorite;
    /**
     * Labels take textView through textView10 and, like the badges, have no second name.
     */
    public final TextView labelHome;
    public final TextView labelSearch;
    public final TextView labelCart;
    public final TextView labelProfile;
    public final TextView labelSettings;
    public final TextView labelNotification;
    public final TextView labelHelp;
    public final TextView labelLogout;
    public final TextView labelShare;
    public final TextView labelFavorite;
    /**
     * Badges take the last ten parameters, imageView13 through imageView22, which come after all
     * the labels.
     */
    public final ImageView badgeHome;
    public final ImageView badgeSearch;
    public final ImageView badgeCart;
    public final ImageView badgeProfile;
    public final ImageView badgeSettings;
    public final ImageView badgeNotification;
    public final ImageView badgeHelp;
    public final ImageView badgeLogout;
    public final ImageView badgeShare;
    public final ImageView badgeFavorite;

    /**
     * The names LikeRankingFragment reads: MenuHome..MenuFavorite are the ten menus above, and image1..image10
     * the ranking pictures (slot order image1, image10, image2, ..., image9 = iconCart..iconOrder).
     */
    public final ConstraintLayout MenuHome;
    public final ConstraintLayout MenuSearch;
    public final ConstraintLayout MenuCart;
    public final ConstraintLayout MenuProfile;
    public final ConstraintLayout MenuSettings;
    public final ConstraintLayout MenuNotification;
    public final ConstraintLayout MenuHelp;
    public final ConstraintLayout MenuLogout;
    public final ConstraintLayout MenuShare;
    public final ConstraintLayout MenuFavorite;
    public final ImageView image1;
    public final ImageView image10;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;

    /**
     * Assigned through setFragment; nothing in this class sets it.
     */
    public LikeRankingFragment fragment;

    /**
     * Written by a subclass's setActivity; this class never assigns it.
     */
    public MainActivity activity;

    /**
     * Takes the root view and then 42 views in a fixed order: twelve icons, ten menus, ten labels,
     * ten badges. It passes no binding component and zero observed fields to the superclass.
     */
    public MainActivityBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17, ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21, ImageView imageView22) {
        super(null, view, 0);
        this.iconHome = imageView;
        this.iconSearch = imageView2;
        this.iconCart = imageView3;
        this.iconProfile = imageView4;
        this.iconSettings = imageView5;
        this.iconNotification = imageView6;
        this.iconHelp = imageView7;
        this.iconLogout = imageView8;
        this.iconShare = imageView9;
        this.iconFavorite = imageView10;
        this.iconHistory = imageView11;
        this.iconOrder = imageView12;
        this.menuHome = constraintLayout;
        this.menuSearch = constraintLayout2;
        this.menuCart = constraintLayout3;
        this.menuProfile = constraintLayout4;
        this.menuSettings = constraintLayout5;
        this.menuNotification = constraintLayout6;
        this.menuHelp = constraintLayout7;
        this.menuLogout = constraintLayout8;
        this.menuShare = constraintLayout9;
        this.menuFavorite = constraintLayout10;
        this.labelHome = textView;
        this.labelSearch = textView2;
        this.labelCart = textView3;
        this.labelProfile = textView4;
        this.labelSettings = textView5;
        this.labelNotification = textView6;
        this.labelHelp = textView7;
        this.labelLogout = textView8;
        this.labelShare = textView9;
        this.labelFavorite = textView10;
        this.badgeHome = imageView13;
        this.badgeSearch = imageView14;
        this.badgeCart = imageView15;
        this.badgeProfile = imageView16;
        this.badgeSettings = imageView17;
        this.badgeNotification = imageView18;
        this.badgeHelp = imageView19;
        this.badgeLogout = imageView20;
        this.badgeShare = imageView21;
        this.badgeFavorite = imageView22;
        // These lines read the final fields assigned just above. Java rejects reading a blank
        // final field by its simple name before it is definitely assigned, so these lines must
        // stay after those assignments.
        this.MenuHome = menuHome;
        this.MenuSearch = menuSearch;
        this.MenuCart = menuCart;
        this.MenuProfile = menuProfile;
        this.MenuSettings = menuSettings;
        this.MenuNotification = menuNotification;
        this.MenuHelp = menuHelp;
        this.MenuLogout = menuLogout;
        this.MenuShare = menuShare;
        this.MenuFavorite = menuFavorite;
        // The first two icons, iconHome and iconSearch, get no image name, so the ten image fields
        // cover only the third through twelfth icons.
        this.image1 = iconCart;
        this.image10 = iconProfile;
        this.image2 = iconSettings;
        this.image3 = iconNotification;
        this.image4 = iconHelp;
        this.image5 = iconLogout;
        this.image6 = iconShare;
        this.image7 = iconFavorite;
        this.image8 = iconHistory;
        this.image9 = iconOrder;
    }

    public abstract void setActivity(MainActivity activity);

    public abstract void setFragment(LikeRankingFragment fragment);

    /** LikeRankingFragment sets itself as binding.viewModel; it is the fragment variable. */
    public LikeRankingFragment getViewModel() {
        // Returns whatever the fragment field holds, which is null until a subclass setter has
        // stored a fragment.
        return fragment;
    }

    public void setViewModel(LikeRankingFragment viewModel) {
        // Going through the abstract setFragment, instead of writing the field here, means any
        // handling the subclass attaches to a new fragment also runs for setViewModel.
        setFragment(viewModel);
    }
}
