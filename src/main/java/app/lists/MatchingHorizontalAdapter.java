/*
 * Binds User cards from view_matching_horizontal_list_item. Each card has a circle-cropped icon,
 * the nickname, a line with age and address, and a line of text chosen by whether the user has a
 * message time. Each card's container gets a ClickDispatcher built with the adapter, the user and
 * kind 2. The list is swapped by assigning users, and getItemCount reads its size on each call.
 */
package app.lists;

import android.view.ViewGroup;
import app.glide.GlideApp;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.InfoCardBinding;
import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingHorizontalAdapter extends RecyclerView.Adapter {
    /**
     * Starts as Kotlin's empty list, so no cards show until a list is assigned.
     */
    public List<User> users = CollectionsKt.emptyList();

    public static final class MatchingHorizontalViewHolder extends RecyclerView.ViewHolder {
        public final InfoCardBinding binding;

        public MatchingHorizontalViewHolder(InfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchingHorizontalViewHolder viewHolder = (MatchingHorizontalViewHolder) holder;
        User user = users.get(position);
        // A blank URL shows the gray default drawable. Otherwise the URL string is parsed into a
        // Uri and Glide loads that. Both paths are circle-cropped, so the icon keeps the same
        // shape either way.
        if (StringsKt.isBlank(user.imageUrl))
            GlideApp.with(viewHolder.binding.iconView.getContext()).load(R.drawable.image_gray_default).circleCrop().into(viewHolder.binding.iconView);
        else
            GlideApp.with(viewHolder.binding.iconView.getContext()).load(Uri.parse(user.imageUrl)).circleCrop().into(viewHolder.binding.iconView);
        viewHolder.binding.valueView.setText(user.nickname);
        // Worked example: age 0 and address "日本 東京都" give " 東京都". There is no age text, then the
        // separating space, then the address with "日本" and every ASCII space removed.
        String ageWithAddress = "";
        // Zero or a negative age adds no age text. The space below is still appended, so the line
        // then starts with a space.
        if (user.age > 0) {
            ageWithAddress = viewHolder.binding.titleView.getContext().getString(
                    R.string.text_age_value, user.age);
        }
        ageWithAddress += " ";
        // Only the ASCII space character is stripped; other whitespace in the address stays.
        ageWithAddress += user.address.replace("日本", "").replace(" ", "");
        viewHolder.binding.titleView.setText(ageWithAddress);
        String message = "";
        // When the message time is blank, the self-introduction is shown in place of the message
        // text.
        if (StringsKt.isBlank(user.messageDateTime)) {
            message = user.selfIntroduction;
        } else {
            message = user.message;
        }
        viewHolder.binding.subtitleView.setText(message);
        viewHolder.binding.container.setOnClickListener(new ClickDispatcher(this, user, 2));
    }

    public void onMatchingUserClick(User user) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        InfoCardBinding binding = (InfoCardBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_matching_horizontal_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new MatchingHorizontalViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return users.size();
    }
}
