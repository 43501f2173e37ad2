/*
 * Shows a list of user thumbnail images only, with no text and no click handling. The caller
 * replaces the users field and must then notify the adapter. Each bind looks up the user at the
 * row's position and loads its thumbnailUrl with Glide, center-cropped into the row's image view.
 */
package app.lists;

import app.glide.GlideApp;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ImageBinding;
import app.glide.GlideApp;
import app.model.User;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tokyo.grownup.connect.R;

// ダミーユーザーアダプター
public final class DummyUserAdapter extends RecyclerView.Adapter<DummyUserAdapter.DummyUserViewHolder> {
    // フィールド
    public List<User> users;

    public static final class DummyUserViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final ImageBinding binding;

        // コンストラクター
        public DummyUserViewHolder(final ImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // コンストラクター
    public DummyUserAdapter() {
        // Starts as an empty list, so getItemCount returns 0 before any data is set.
        this.users = CollectionsKt.emptyList();
    }

    // アイテムの数
    @Override
    public final int getItemCount() {
        return this.users.size();
    }

    // セルの作成
    @NonNull
    @Override
    public final DummyUserAdapter.DummyUserViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ImageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_dummy_user_item, parent, false);
        return new DummyUserAdapter.DummyUserViewHolder(binding);
    }

    // 表示データのバインディング
    @Override
    public final void onBindViewHolder(@NonNull final DummyUserAdapter.DummyUserViewHolder viewHolder, final int position) {
        // 対象ユーザーのサムネイル
        if (!StringsKt.isBlank(this.users.get(position).thumbnailUrl)) {
            final ImageBinding binding = viewHolder.binding;
            // 画像を読み込む
            GlideApp.with(binding.image.getContext())
                    .load(Uri.parse(this.users.get(position).thumbnailUrl))
                    .centerCrop()
                    .into(binding.image);
        }
    }
}
