/*
 * Binds User search results to rows from view_search_album_view, showing a circle-cropped avatar,
 * the nickname and one album preview chosen by the mode field. Mode 1 shows a blurred album image
 * with its comment, mode 2 a video thumbnail with its comment, and mode 3 a fixed color with the
 * voice comment. Every bind then wires seven views to UserActionClickListener or
 * UserMenuClickListener, which route taps back to this adapter's click methods by the index each
 * listener was given.
 */
package app.lists;

import jp.wasabeef.glide.transformations.BlurTransformation;
import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemDetailBinding3;

import app.glide.GlideApp;

import app.glide.GlideRequestBuilder;

import app.model.User;

import tokyo.grownup.connect.R;

public class SearchAlbumAdapter extends RecyclerView.Adapter {

    /**
     * Set by the caller before binding; values other than 1, 2 or 3 skip the album block, so this
     * bind leaves arrowImage and titleText untouched.
     */
    public int mode;
    /**
     * Assigned directly by callers, as there is no setter; starts empty, giving 0 rows.
     */
    public List<User> items = CollectionsKt.emptyList();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
     public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchAlbumViewHolder searchAlbumViewHolder = (SearchAlbumViewHolder) viewHolder;
        User item = this.items.get(position);

        // When imageUrl is blank, the fixed resource 2131165582 is loaded instead.
        // Either request then goes through circleCrop() into closeImage.
        GlideRequestBuilder<Drawable> request = StringsKt.isBlank(item.imageUrl) ? GlideApp.with(searchAlbumViewHolder.binding.closeImage.getContext()).load(Integer.valueOf(2131165582)) : GlideApp.with(searchAlbumViewHolder.binding.closeImage.getContext()).load(item.imageUrl);
        request.circleCrop().into(searchAlbumViewHolder.binding.closeImage);
        searchAlbumViewHolder.binding.priceText.setText(item.nickname);
        // subtitleText and thumbImage are hidden first (8 is View.GONE) so each mode case only
        // shows what it needs; without this reset a recycled row could keep them visible.
        searchAlbumViewHolder.binding.subtitleText.setVisibility(8);
        searchAlbumViewHolder.binding.thumbImage.setVisibility(8);

        switch (this.mode) {
            case 1:
                // Without an album image URL, arrowImage is cleared and subtitleText stays
                // hidden, but the comment text is still set.
                if (!StringsKt.isBlank(item.albumImageUrl)) {
                    // The blur runs before the center crop, since transform applies the
                    // transformations in the order given.
                    GlideApp.with(searchAlbumViewHolder.binding.arrowImage.getContext()).load(item.albumImageUrl)
                            .transform(new BlurTransformation(),
                                    new CenterCrop()).into(searchAlbumViewHolder.binding.arrowImage);
                    searchAlbumViewHolder.binding.subtitleText.setVisibility(0);
                } else {
                    // Clearing cancels any pending load and empties arrowImage, so a recycled row
                    // does not keep another user's album image.
                    GlideApp.with(searchAlbumViewHolder.binding.arrowImage.getContext()).clear(searchAlbumViewHolder.binding.arrowImage);
                }
                searchAlbumViewHolder.binding.titleText.setText(item.albumImageComment);
                break;
            case 2:
                if (!StringsKt.isBlank(item.albumVideoThumbnailUrl)) {
                    GlideApp.with(searchAlbumViewHolder.binding.arrowImage.getContext()).load(item.albumVideoThumbnailUrl).centerCrop().into(searchAlbumViewHolder.binding.arrowImage);
                    // thumbImage becomes visible only when a thumbnail URL exists; otherwise it
                    // stays hidden from the reset above.
                    searchAlbumViewHolder.binding.thumbImage.setVisibility(0);
                } else {
                    GlideApp.with(searchAlbumViewHolder.binding.arrowImage.getContext()).clear(searchAlbumViewHolder.binding.arrowImage);
                }
                searchAlbumViewHolder.binding.titleText.setText(item.albumVideoComment);
                break;
            case 3:
                // Mode 3 loads no URL: arrowImage gets the red1 color resource and thumbImage is
                // shown unconditionally.
                searchAlbumViewHolder.binding.arrowImage.setImageResource(R.color.red1);
                searchAlbumViewHolder.binding.thumbImage.setVisibility(0);
                searchAlbumViewHolder.binding.titleText.setText(item.albumVoiceComment);
                break;
        }

        // Action listeners with 0, 1, 2, 3 call onUserClick, onAlbumClick, onAvatarClick and
        // onBadgeClick; menu listeners with 0, 1, 2 call onUserClick, onAlbumClick and
        // onBannerClick. So closeImage and priceText both lead to onUserClick, and arrowImage and
        // thumbImage both lead to onAlbumClick.
        searchAlbumViewHolder.binding.closeImage.setOnClickListener(new UserActionClickListener(this, item, 0));
        searchAlbumViewHolder.binding.priceText.setOnClickListener(new UserMenuClickListener(this, item, 0));
        searchAlbumViewHolder.binding.arrowImage.setOnClickListener(new UserActionClickListener(this, item, 1));
        searchAlbumViewHolder.binding.thumbImage.setOnClickListener(new UserMenuClickListener(this, item, 1));
        searchAlbumViewHolder.binding.avatarImage.setOnClickListener(new UserActionClickListener(this, item, 2));
        searchAlbumViewHolder.binding.bannerImage.setOnClickListener(new UserMenuClickListener(this, item, 2));
        searchAlbumViewHolder.binding.badgeImage.setOnClickListener(new UserActionClickListener(this, item, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ItemDetailBinding3 binding = (ItemDetailBinding3) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_search_album_view, recyclerView, false);
        return new SearchAlbumViewHolder(binding);
    }

    public void onAlbumClick(User user) {
        throw null;
    }

    public void onAvatarClick(User user) {
        throw null;
    }

    public void onBannerClick(User user) {
        throw null;
    }

    public void onBadgeClick(User user) {
        throw null;
    }

    public void onUserClick(User user) {
        throw null;
    }

    public static final class SearchAlbumViewHolder extends RecyclerView.ViewHolder {
        public final ItemDetailBinding3 binding;
        public SearchAlbumViewHolder(ItemDetailBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
