/*
 * Lists coupons for a selection dialog and highlights at most one row, the one at
 * selectedPosition. Tapping a row goes through a PositionClickListener of kind 0. That listener
 * stores the row's position in selectedPosition and calls notifyDataSetChanged, so every row is
 * rebound and the old highlight is cleared.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.SummaryBinding;
import app.model.Coupon;

import kotlin.collections.CollectionsKt;

import tokyo.grownup.connect.R;

// クーポンダイアログアダプター
public final class CouponDialogAdapter extends RecyclerView.Adapter<CouponDialogAdapter.CouponDialogViewHolder> {
    // フィールド
    public List<Coupon> coupons = CollectionsKt.emptyList();
    /**
     * Defaults to 0, so the first row is highlighted before any tap; a value outside 0 to size-1
     * highlights no row.
     */
    public int selectedPosition;

    // アイテムの数
    @Override
    public final int getItemCount() {
        return this.coupons.size();
    }

    public static final class CouponDialogViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final SummaryBinding binding;

        // コンストラクター
        public CouponDialogViewHolder(final SummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // セルの作成
    @NonNull
    @Override
    public final CouponDialogAdapter.CouponDialogViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final SummaryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_dialog_coupon_item, parent, false);
        return new CouponDialogAdapter.CouponDialogViewHolder(binding);
    }

    // 表示データのバインディング
    @Override
    public final void onBindViewHolder(@NonNull final CouponDialogViewHolder viewHolder, final int position) {
        // Couponを取得する
        final Coupon coupon = this.coupons.get(position);
        // 値を設定する
        final SummaryBinding binding = viewHolder.binding;
        binding.nameText.setText(coupon.couponName);
        // The price is formatted through the text_point_value string resource, with the price as
        // its only argument.
        binding.countText.setText(binding.countText.getContext().getString(
                R.string.text_point_value, coupon.price));
        // 選択状態に応じて背景を切り替える
        final int colorResourceId;
        if (position == this.selectedPosition) {
            colorResourceId = R.color.pink3;
        } else {
            colorResourceId = R.color.white1;
        }
        // Both branches set a background, because a recycled row would otherwise keep the
        // highlight of the row it showed before.
        binding.container.setBackgroundResource(colorResourceId);
        // イベントを設定する
        final View.OnClickListener clickListener = new PositionClickListener(position, 0, this);
        // The position captured at bind time is what gets stored on tap, so the list must be
        // rebound after its contents change.
        binding.container.setOnClickListener(clickListener);
    }
}
