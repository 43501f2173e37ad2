/*
 * Shows settings entries as single-title rows from a list that the caller fills in place. Each
 * bind casts the entry at the row position to SettingItem, shows its title, and attaches a
 * ClickDispatcher of kind 4. That kind falls to the dispatcher's default branch and calls
 * onSettingItemClick, which is empty here and meant for subclasses.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ConstraintTextBinding;
import app.model.SettingItem;

import tokyo.grownup.connect.R;

// 設定項目リストアダプター
public class SettingItemAdapter extends RecyclerView.Adapter<SettingItemAdapter.SettingItemViewHolder> {
    // フィールド
    public final ArrayList items;

    // 内部クラス
    public static final class SettingItemViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final ConstraintTextBinding binding;
        // コンストラクター
        public SettingItemViewHolder(final ConstraintTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // コンストラクター
    public SettingItemAdapter() {
        // The list is raw and final: callers add to this same instance and notify the adapter.
        // Every element must be a SettingItem, or binding throws ClassCastException.
        this.items = new ArrayList();
    }

    // 持っているデータの数を返却する
    public final int getItemCount() {
        return this.items.size();
    }

    // 指定したリスト行のViewHolderの生成
    @NonNull
    public final SettingItemAdapter.SettingItemViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        // リストビューを生成する
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ConstraintTextBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_setting_item, parent, false);
        // ViewHolderを生成して返却する
        return new SettingItemAdapter.SettingItemViewHolder(binding);
    }

    // リストビューの値を設定する
    public final void onBindViewHolder(
            @NonNull final SettingItemAdapter.SettingItemViewHolder viewHolder,
            final int position) {
        // リスト行から設定項目を取り出す
        final SettingItem settingItem = (SettingItem) this.items.get(position);
        // 値を設定する
        final ConstraintTextBinding binding = viewHolder.binding;
        binding.titleView.setText(settingItem.title);
        // イベントを設定する
        final View.OnClickListener clickListener = new ClickDispatcher(this, settingItem, 4);
        // The listener goes on rootLayout, so the whole row is tappable.
        binding.rootLayout.setOnClickListener(clickListener);
    }

    // 設定項目タップ
    public void onSettingItemClick(final SettingItem settingItem) {
        // サブクラスで処理する
    }
}
