/*
 * Shows User rows inflated from view_matching_list, each with a picture loaded through Glide and
 * the user's nickname. A tap goes to onUserClick through an ActionClickListener of kind 1. users
 * is a final ArrayList, so the list object never changes. Callers fill or clear it in place, and
 * getItemCount reads its size on each call.
 */
package app.lists;

import android.view.ViewGroup;
import app.glide.GlideApp;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.PinkOutlineBinding;
import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw list: each element is cast to User only when its row is bound. A wrong element
     * type therefore fails at that bind, not when it is added.
     */
    public final ArrayList users = new ArrayList();

    public static final class MatchingViewHolder extends RecyclerView.ViewHolder {
        public final PinkOutlineBinding binding;

        public MatchingViewHolder(PinkOutlineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchingViewHolder viewHolder = (MatchingViewHolder) holder;
        User user = (User) users.get(position);
        // A blank URL (empty or whitespace only) shows the gray default drawable; otherwise the
        // remote image is center-cropped. A load is started on every bind, including for the
        // default, so a recycled holder never keeps the previous user's picture.
        if (StringsKt.isBlank(user.imageUrl))
            GlideApp.with(viewHolder.binding.imageView.getContext()).load(R.drawable.image_gray_default).into(viewHolder.binding.imageView);
        else
            GlideApp.with(viewHolder.binding.imageView.getContext()).load(user.imageUrl).centerCrop().into(viewHolder.binding.imageView);
        viewHolder.binding.outlineText.setText(user.nickname);
        // Built on each bind so that the tap reports the user this row now shows.
        viewHolder.binding.container.setOnClickListener(new ActionClickListener(this, user, 1));
    }

    public void onUserClick(User user) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PinkOutlineBinding binding = (PinkOutlineBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_matching_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new MatchingViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }
}
