/*
 * Abstract binding base that holds the views of a screen layout in public final fields. It also
 * holds two variables, a MyPageFragment as viewModel and a MainActivity as activity, which
 * concrete bindings set through setViewModel and setActivity. The constructor stores the views it
 * is given. The superclass is created with no binding component and zero observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MyPageFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class MainActivityBinding2 extends ViewDataBinding {

    /**
     * Public and non-final, so it stays null until something assigns it; readers must check before
     * use.
     */
    public MyPageFragment viewModel;

    public MainActivity activity;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconButton;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ConstraintLayout sideLayout;

    @NonNull
    public final TextView sortText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    public MainActivityBinding2(View _root,
            TextView titleText, TextView subtitleText, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
            ConstraintLayout sideLayout, TextView countText, RelativeLayout mainLayout, TextView nameText, TextView sortText, View separator, ImageView avatarImage,
            ImageView bannerImage, ImageView closeButton, TextView tagText, RecyclerView recyclerList, TextView timeText, TextView statusText, View checkbox,
            ImageView iconButton, TextView moreText) {
        // The third argument is the number of observable fields this binding tracks; zero means
        // changes inside the variables are never observed.
        super(null, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.sideLayout = sideLayout;
        this.countText = countText;
        this.mainLayout = mainLayout;
        this.nameText = nameText;
        this.sortText = sortText;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.closeButton = closeButton;
        this.tagText = tagText;
        this.recyclerList = recyclerList;
        this.timeText = timeText;
        this.statusText = statusText;
        this.iconButton = iconButton;
        this.moreText = moreText;
    }

    /**
     * Both setters are left to the concrete binding, which decides what rebind a change triggers.
     */
    public abstract void setActivity(MainActivity activity);
    public abstract void setViewModel(MyPageFragment viewModel);
}
