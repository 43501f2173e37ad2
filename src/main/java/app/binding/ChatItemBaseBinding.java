/*
 * Abstract data-binding holder for a chat item layout. It keeps fixed references to the item's
 * avatar, thumbnail, video, reply, action and footer views, plus two nullable variables, a
 * MainActivity and an AlbumFragment. Concrete subclasses locate the views, pass them in, and
 * implement the two abstract setters that fill the variables.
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

import app.ui.AlbumFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ChatItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final RelativeLayout replyLayout;
    @NonNull
    public final RelativeLayout actionLayout;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout videoLayout;
    /**
     * Both variables start as null, so any code that reads them must handle null.
     */
    @Nullable
    public MainActivity activity;
    @Nullable
    public AlbumFragment viewModel;

    /**
     * The views arrive already located by the subclass. The superclass receives no binding
     * component and zero local observable fields, so this binding watches no observable fields of
     * its own.
     */
    public ChatItemBaseBinding(View view1, TextView titleText, ImageView avatarImage, ImageView thumbnailImage,
            LinearLayout messageLayout, LinearLayout footerLayout, LinearLayout contentLayout,
            RelativeLayout videoLayout, ImageView playImage, ImageView closeImage, ImageView shareImage,
            TextView timeText, ImageView menuImage, RelativeLayout replyLayout, RelativeLayout actionLayout) {
        super(null, view1, 0);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.messageLayout = messageLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.videoLayout = videoLayout;
        this.playImage = playImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.timeText = timeText;
        this.menuImage = menuImage;
        this.replyLayout = replyLayout;
        this.actionLayout = actionLayout;
    }

    /**
     * These setters are the only typed way for a layout's variables to reach the binding, apart
     * from writing the public fields directly.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    public abstract void setViewModel(@Nullable AlbumFragment viewModel);
}
