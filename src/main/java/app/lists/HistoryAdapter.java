/*
 * Shows the matching history as a vertical list with an optional header row. When pinnedUsers is
 * non-empty, row 0 is the shared horizontal header holder filled with those users, and every other
 * row is one history user shifted down by one. getItemCount, getItemViewType and onBindViewHolder
 * all apply the same pinnedUsers test, so row count and offset stay in step as long as the adapter
 * is notified after either list changes. Tapping a history row sends its User to onUserClick
 * through a ClickDispatcher of kind 1.
 */
package app.lists;

import app.glide.GlideApp;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.StatsPanelBinding;
import app.glide.GlideApp;
import app.model.User;

import app.ui.FootprintsTabFragment.HorizontalListHolder;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tokyo.grownup.connect.R;

// マッチング履歴アダプター
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // フィールド
    public final MatchingHorizontalHolder headerHolder;
    /**
     * Replaced wholesale by the caller; the adapter does not notify itself.
     */
    public List<User> users;
    /**
     * Final and mutated in place; whether it is empty decides alone whether the header row exists.
     */
    public final ArrayList<User> pinnedUsers;

    // 内部クラス
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final StatsPanelBinding binding;
        // コンストラクター
        public HistoryViewHolder(final StatsPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // コンストラクター
    public HistoryAdapter(final HorizontalListHolder holder) {
        // The holder passed in must actually be a MatchingHorizontalHolder, or this cast throws at
        // construction time.
        this.headerHolder = (MatchingHorizontalHolder) holder;
        this.users = CollectionsKt.emptyList();
        this.pinnedUsers = new ArrayList<>();
    }

    // 持っているデータの数を返却する
    public final int getItemCount() {
        // 変数
        final int count;
        // 人数
        if (!this.pinnedUsers.isEmpty()) {
            // One extra row for the pinned header, e.g. 3 history users plus any pinned users give
            // 4 rows.
            count = this.users.size() + 1;
        } else {
            count = this.users.size();
        }
        // 返却
        return count;
    }

    // 行種類
    public final int getItemViewType(final int position) {
        // Type 2 appears at most once, at position 0, because onCreateViewHolder hands out the
        // single headerHolder instance for that type.
        if (position == 0 && !this.pinnedUsers.isEmpty()) {
            return 2; //  ピン留めユーザーリスト
        } else {
            return 1; //  履歴リスト
        }
    }

    // 指定したリスト行のViewHolderの生成
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        // ViewHolder
        final RecyclerView.ViewHolder viewHolder;
        // 種類
        if (viewType == 2) {
            viewHolder = this.headerHolder;
        } else {
            // リストビューを生成する
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            final StatsPanelBinding binding = DataBindingUtil.inflate(
                    layoutInflater, R.layout.view_history_list, parent, false);
            // ViewHolderを生成して返却する
            viewHolder = new HistoryAdapter.HistoryViewHolder(binding);
        }
        return viewHolder;
    }

    // リストビューの値を設定する
    public final void onBindViewHolder(
            @NonNull final RecyclerView.ViewHolder viewHolder,
            final int position) {
        // 種類
        switch (viewHolder.getItemViewType()) {
            case 2 -> {
                final MatchingHorizontalHolder holder = (MatchingHorizontalHolder) viewHolder;
                // 横スクロールリストを更新する
                final MatchingHorizontalAdapter adapter = holder.adapter;
                // The horizontal adapter receives the same list instance, so later changes to
                // pinnedUsers show there after its next notify.
                adapter.users = this.pinnedUsers;
                adapter.notifyDataSetChanged();
                holder.updateCount(this.pinnedUsers.size());
            }
            case 1 -> {
                // Viewを取得する
                final HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
                // ピン留めユーザーがいれば先頭行の分をずらす
                final List<User> users;
                final int offset;
                if (!this.pinnedUsers.isEmpty()) {
                    users = this.users;
                    // Undoes the header shift: with pinned users present, position 1 maps to
                    // users[0] and position 3 maps to users[2].
                    offset = position - 1;
                } else {
                    users = this.users;
                    offset = position;
                }
                // リスト行からユーザーを取り出す
                final User user = users.get(offset);
                // 値を設定する
                final StatsPanelBinding binding = holder.binding;
                // サムネイル画像
                if (!StringsKt.isBlank(user.imageUrl)) {
                    // A blank image URL falls back to the gray user drawable, so a recycled row
                    // never keeps another user's photo.
                    GlideApp.with(binding.arrowIcon.getContext()).load(Uri.parse(user.imageUrl)).circleCrop().into(binding.arrowIcon);
                } else {
                    GlideApp.with(binding.arrowIcon.getContext()).load(R.drawable.image_user_gray).circleCrop().into(binding.arrowIcon);
                }
                // ニックネーム
                binding.label2Text.setText(user.nickname);
                String ageAndAddress = "";
                // Age is prepended only when it is positive; for age 0 the text is just a space
                // followed by the address.
                if (user.age > 0) {
                    ageAndAddress += binding.titleText.getContext().getString(R.string.text_age_value, user.age);
                }
                // Every occurrence of the literal in the inner replace is removed from the
                // address, and so is every space; matching is case-sensitive because ignoreCase is
                // false.
                ageAndAddress += " " + StringsKt.replace(StringsKt.replace(user.address, "日本", "", false), " ", "", false);
                binding.titleText.setText(ageAndAddress);
                // サムネイル
                if (!StringsKt.isBlank(user.albumImageUrl)) {
                    // Each media icon shows an on or off drawable depending on whether the
                    // matching URL is blank; both branches are needed so recycled rows are reset.
                    binding.icon1.setImageResource(R.drawable.icon_photo_on);
                } else {
                    binding.icon1.setImageResource(R.drawable.icon_photo_off);
                }
                if (!StringsKt.isBlank(user.albumVideoUrl)) {
                    binding.icon3.setImageResource(R.drawable.icon_video_on);
                } else {
                    binding.icon3.setImageResource(R.drawable.icon_video_off);
                }
                if (!StringsKt.isBlank(user.albumVoiceUrl)) {
                    binding.icon4.setImageResource(R.drawable.icon_voice_on);
                } else {
                    binding.icon4.setImageResource(R.drawable.icon_voice_off);
                }
                if (!StringsKt.isBlank(user.voiceUrl)) {
                    binding.icon2.setImageResource(R.drawable.icon_profile_voice_on);
                } else {
                    binding.icon2.setImageResource(R.drawable.icon_profile_voice_off);
                }
                // 自己紹介
                binding.label3Text.setText(user.selfIntroduction);
                // 件数
                if (user.likeCount > 0) {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout when there
                    // are no likes.
                    binding.label1Text.setText(String.valueOf(user.likeCount));
                    binding.label1Text.setVisibility(View.VISIBLE);
                } else {
                    binding.label1Text.setVisibility(View.INVISIBLE);
                }
                // イベントを設定する
                final View.OnClickListener clickListener = new ClickDispatcher(this, user, 1);
                binding.container.setOnClickListener(clickListener);
            }
        }
    }

    // マッチング履歴タップ
    public void onUserClick(final User user) {
        // サブクラスで処理する
    }
}
