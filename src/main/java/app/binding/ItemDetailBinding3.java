/*
 * Holds the nine views of an item-detail layout, six ImageViews and three TextViews, for code that
 * fills them directly; the class declares no variables and no setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView closeImage;

    public ItemDetailBinding3(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, ImageView imageView5, TextView textView2, TextView textView3, ImageView imageView6) {
        // Passes no binding component and zero observed fields. Counting after the root view, the
        // parameters mix images and texts: title, subtitle and price arrive fifth, seventh and
        // eighth.
        super(null, view, 0);
        this.avatarImage = imageView;
        this.bannerImage = imageView2;
        this.thumbImage = imageView3;
        this.badgeImage = imageView4;
        this.titleText = textView;
        this.arrowImage = imageView5;
        this.subtitleText = textView2;
        this.priceText = textView3;
        this.closeImage = imageView6;
    }
}
