/*
 * Lists the search conditions as title and value rows, one per SearchSetting in items. Each row's
 * type picks a title resource and decides how intValue1 (and, for age, also intValue2) becomes
 * display text, mostly by looking it up in one of the option maps from SelectOptions. Tapping the
 * value view sends the row's position through a PositionClickListener of kind 3 to onSettingClick,
 * which does nothing here and is meant to be overridden.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.binding.SettingItemBindingBase;
import app.model.SearchSetting;
import app.options.SelectOptions;

import kotlin.collections.CollectionsKt;

import tokyo.grownup.connect.R;

// 検索設定アダプター
public class SearchSettingAdapter extends RecyclerView.Adapter<SearchSettingAdapter.SearchSettingViewHolder> {
    // フィールド
    public List<SearchSetting> items = CollectionsKt.emptyList();

    // 内部クラス
    public static final class SearchSettingViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final SettingItemBindingBase binding;
        // コンストラクター
        public SearchSettingViewHolder(final SettingItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // コンストラクター
    public SearchSettingAdapter() {
    }

    // 持っているデータの数を返却する
    public final int getItemCount() {
        // Returns 0 while items is still the initial empty list.
        return this.items.size();
    }

    // 指定したリスト行のViewHolderの生成
    @NonNull
    public final SearchSettingAdapter.SearchSettingViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        // リストビューを生成する
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final SettingItemBindingBase binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_search_setting, parent, false);
        // ViewHolderを生成して返却する
        return new SearchSettingAdapter.SearchSettingViewHolder(binding);
    }

    // リストビューの値を設定する
    public final void onBindViewHolder(
            @NonNull final SearchSettingAdapter.SearchSettingViewHolder viewHolder,
            final int position) {
        // リスト行から設定項目を取り出す
        final SearchSetting item = this.items.get(position);
        // 値を設定する
        final SettingItemBindingBase binding = viewHolder.binding;
        // The value is cleared first, so a type not handled below, such as 0 or 9, shows an empty
        // value instead of a recycled row's old text; the title is not cleared.
        binding.mValue.setText("");
        // 性別
        switch (item.type) {
            // The cases are not in numeric order: 1 is sex, 3 address, 8 image, 4 to 7 the four
            // profile parameters, and 2 age.
            case 1 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_sex));
                final Map<Integer, String> genderOptions = SelectOptions.genderOptions;
                // The value is the map entry for intValue1; Map.get returns null for a key the map
                // does not contain.
                binding.mValue.setText(genderOptions.get(item.intValue1));
            }
            // 居住地
            case 3 -> {
                // Titles are read from string resources through the container's context, so they
                // follow the app's current configuration.
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_address));
                final Map<Integer, String> prefectureNames =
                        SelectOptions.prefectureNamesWithUnspecified;
                binding.mValue.setText(prefectureNames.get(item.intValue1));
            }
            // 画像
            case 8 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_image));
                final Map<Integer, String> presenceOptions = SelectOptions.presenceOptions;
                binding.mValue.setText(presenceOptions.get(item.intValue1));
            }
            // パラメーター1
            case 4 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_profile_param1));
                final Map<Integer, String> annualIncomeRangesWithUnspecified =
                        SelectOptions.annualIncomeRangesWithUnspecified;
                binding.mValue.setText(annualIncomeRangesWithUnspecified.get(item.intValue1));
            }
            // パラメーター2
            case 5 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_profile_param2));
                final Map<Integer, String> hobbiesWithUnspecified =
                        SelectOptions.hobbiesWithUnspecified;
                binding.mValue.setText(hobbiesWithUnspecified.get(item.intValue1));
            }
            // パラメーター3
            case 6 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_profile_param3));
                final Map<Integer, String> occupationsWithUnspecified =
                        SelectOptions.occupationsWithUnspecified;
                binding.mValue.setText(occupationsWithUnspecified.get(item.intValue1));
            }
            // パラメーター4
            case 7 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_profile_param4));
                final Map<Integer, String> unspecifiedOption =
                        SelectOptions.unspecifiedOption;
                binding.mValue.setText(unspecifiedOption.get(item.intValue1));
            }
            // 年齢
            case 2 -> {
                binding.mTitle.setText(binding.mContainer.getContext().getString(R.string.text_age));
                // Age is shown from intValue1 and intValue2, where 0 or less means no bound: 20
                // and 30 use text_select_age_both, 20 and 0 use text_select_age_left, 0 and 30 use
                // text_select_age_right, and 0 and 0 use text_unselected.
                if (item.intValue1 > 0 && item.intValue2 > 0) {
                    binding.mValue.setText(binding.mContainer.getContext().getString(
                            R.string.text_select_age_both, item.intValue1, item.intValue2));
                } else if (item.intValue1 > 0) {
                    binding.mValue.setText(binding.mContainer.getContext().getString(
                            R.string.text_select_age_left, item.intValue1));
                } else if (item.intValue2 > 0) {
                    binding.mValue.setText(binding.mContainer.getContext().getString(
                            R.string.text_select_age_right, item.intValue2));
                } else {
                    binding.mValue.setText(binding.mContainer.getContext().getString(
                            R.string.text_unselected));
                }
            }
        }
        // イベントを設定する
        final View.OnClickListener clickListener = new PositionClickListener(position, 3, this);
        // The listener sits on the value view, not on the whole row, so only taps on the value
        // reach onSettingClick; the position is fixed at bind time.
        binding.mValue.setOnClickListener(clickListener);
    }

    // 設定項目タップ
    public void onSettingClick(final int position) {
        // サブクラスで処理する
    }
}
