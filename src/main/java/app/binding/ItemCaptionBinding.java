/*
 * Base for caption row bindings. It holds six views and a VoiceRecorderFragment2 reference that a
 * subclass sets through setViewModel and reads when a tap arrives.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.VoiceRecorderFragment2;

public abstract class ItemCaptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstCaption;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final TextView secondCaption;

    @NonNull
    public final TextView thirdCaption;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final RelativeLayout captionContainer;

    public ItemCaptionBinding(View rootView, TextView firstText,
                              ImageView firstBadge, TextView secondText,
                              TextView thirdText, ImageView secondBadge, RelativeLayout container) {
        // Zero tracked observable fields, which matches CaptionPairBinding's onFieldChange always
        // returning false.
        super(null, rootView, 0);
        // Arguments map by position: firstText to firstCaption, firstBadge to firstIcon,
        // secondText and thirdText to secondCaption and thirdCaption, and secondBadge to
        // secondIcon.
        this.firstCaption = firstText;
        this.firstIcon = firstBadge;
        this.secondCaption = secondText;
        this.thirdCaption = thirdText;
        this.secondIcon = secondBadge;
        this.captionContainer = container;
    }

    public abstract void setViewModel(VoiceRecorderFragment2 viewModel);

    public VoiceRecorderFragment2 viewModel;
}
