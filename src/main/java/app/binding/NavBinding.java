/*
 * Declares a screen's toolbar, title, back, menu and close images and bottom bar, together with
 * the ChatMessage and MainActivity variables that concrete bindings assign.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;
import app.ui.ChatMessage;

public abstract class NavBinding extends ViewDataBinding {
    public ChatMessage viewModel;
    public MainActivity activity;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout bottomBar;

    public NavBinding(View boundView, ImageView backImage, ImageView menuImage, TextView titleText,
                      RelativeLayout toolbar, ImageView closeImage, LinearLayout bottomBar) {
        super(null, boundView, 0);
        this.backImage = backImage;
        this.menuImage = menuImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.closeImage = closeImage;
        this.bottomBar = bottomBar;
    }

    public abstract void setActivity(@Nullable MainActivity activity);

    public abstract void setViewModel(@Nullable ChatMessage viewModel);
}
