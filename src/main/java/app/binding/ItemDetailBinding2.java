/*
 * Base binding for a detail row with title, subtitle and detail texts, a thumbnail, an action icon
 * and their container. It also holds a VoiceRecorderFragment3 reference that a subclass's
 * setViewModel fills in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.VoiceRecorderFragment3;

public abstract class ItemDetailBinding2 extends ViewDataBinding  {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final RelativeLayout detailContainer;

    public ItemDetailBinding2(View rootView, TextView titleView,
                              ImageView thumbnailView, TextView subtitleView, TextView detailView,
                              ImageView actionIcon, RelativeLayout container) {
        // No binding component and zero tracked observable fields.
        super(null, rootView, 0);
        // Each argument goes to the field at the same position: titleView to titleText,
        // subtitleView to subtitleText, and detailView to detailText.
        this.titleText = titleView;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleView;
        this.detailText = detailView;
        this.actionIcon = actionIcon;
        this.detailContainer = container;
    }

    public abstract void setViewModel(VoiceRecorderFragment3 viewModel);

    public VoiceRecorderFragment3 viewModel;
}
