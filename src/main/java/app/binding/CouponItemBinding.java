/*
 * Abstract binding for a list item that exposes nine views (four icons, a thumbnail, nickname,
 * age/address and like-count text, and the root layout). It also holds a
 * ProfileAlbumContentFragment value in mCouponItem. Subclasses implement setCouponItem, and
 * getCouponItem returns the stored value.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.ProfileAlbumContentFragment;

public abstract class CouponItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final ImageView mIconVideo;
    @NonNull
    public final ImageView mIconVoice;
    @NonNull
    public final ImageView mIconProfileVoice;
    @NonNull
    public final TextView mNickname;
    @NonNull
    public final ImageView mThumbnail;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mAgeAndAddress;
    @NonNull
    public final TextView mLikeCount;
    public ProfileAlbumContentFragment mCouponItem;

    /**
     * The root layout is the seventh argument, after the thumbnail, not the first; callers must
     * pass views in this order. Zero observed fields are tracked.
     */
    public CouponItemBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, ImageView imageView5, ConstraintLayout layout, TextView view1, TextView textView2) {
        super(null, view, 0);

        this.mIconImage = imageView;
        this.mIconVideo = imageView2;
        this.mIconVoice = imageView3;
        this.mIconProfileVoice = imageView4;
        this.mNickname = textView;
        this.mThumbnail = imageView5;
        this.mRoot = layout;
        this.mAgeAndAddress = view1;
        this.mLikeCount = textView2;
    }

    public abstract void setCouponItem(ProfileAlbumContentFragment profile);

    /**
     * Returns null until something assigns mCouponItem.
     */
    public ProfileAlbumContentFragment getCouponItem() {
        return this.mCouponItem;
    }
}
