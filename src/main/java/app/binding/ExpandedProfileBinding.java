/*
 * Holds references to thirty views of an expanded profile layout: thirteen text views, five image
 * views, six relative layouts and six linear layouts. It declares no variable, no setter and no
 * click handling; it only keeps the views that a concrete binding takes out of its mapped array
 * and passes in. Every field is final and set once in the constructor, so the set of views is
 * fixed for the binding's lifetime and stays attached to the layout it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandedProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final RelativeLayout actionPanel;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout footerPanel;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView viewText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final RelativeLayout photoLayout;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final LinearLayout footerInfoLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final LinearLayout tagLayout;

    /**
     * Parameter order differs from field order. For example, infoLayout is the third argument
     * but the 28th field. Many arguments share a type, so a swap compiles and binds the wrong
     * view. Callers must follow this exact parameter order.
     */
    public ExpandedProfileBinding(View view, TextView headerText, ImageView avatarImage, LinearLayout infoLayout, TextView nameText, ImageView coverImage, RelativeLayout coverLayout, TextView countText, LinearLayout statsLayout, TextView followText, RelativeLayout photoLayout, TextView likeText, ImageView shareImage, TextView viewText, LinearLayout footerLayout, RelativeLayout bannerLayout, TextView dateText, ImageView thumbImage, LinearLayout tagLayout, TextView tagText, ImageView badgeImage, RelativeLayout badgeLayout, TextView badgeText, LinearLayout actionLayout, TextView actionText, RelativeLayout actionPanel, TextView subtitleText, TextView captionText, LinearLayout footerInfoLayout, RelativeLayout footerPanel, TextView footerText) {
        // Passes no DataBindingComponent and zero locally observed fields, so no field listeners
        // are registered for this binding.
        super(null, view, 0);
        // Fields are assigned by parameter name, not by position, so the order of these assignment
        // lines does not matter; only the parameter order constrains callers.
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.badgeText = badgeText;
        this.bannerLayout = bannerLayout;
        this.actionPanel = actionPanel;
        this.captionText = captionText;
        this.countText = countText;
        this.coverImage = coverImage;
        this.coverLayout = coverLayout;
        this.dateText = dateText;
        this.footerPanel = footerPanel;
        this.footerText = footerText;
        this.followText = followText;
        this.headerText = headerText;
        this.badgeLayout = badgeLayout;
        this.badgeImage = badgeImage;
        this.likeText = likeText;
        this.viewText = viewText;
        this.nameText = nameText;
        this.shareImage = shareImage;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
        this.photoLayout = photoLayout;
        this.thumbImage = thumbImage;
        this.actionLayout = actionLayout;
        this.footerInfoLayout = footerInfoLayout;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.statsLayout = statsLayout;
        this.tagLayout = tagLayout;
    }
}
