/*
 * Shows coupons as rows of name and price, read from the public coupons field, so callers replace
 * that list and then notify the adapter themselves. Each bind attaches a ClickDispatcher of kind 0
 * that hands the row's Coupon back to onCouponClick, which does nothing here and is meant to be
 * overridden.
 */
package app.lists;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.CounterBinding;
import app.model.Coupon;

import kotlin.collections.CollectionsKt;

import tokyo.grownup.connect.R;

// クーポンアダプター
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    // フィールド
    public List<Coupon> coupons = CollectionsKt.emptyList();

    // 内部クラス
    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final CounterBinding binding;
        // コンストラクター
        public CouponViewHolder(final CounterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // コンストラクター
    public CouponAdapter() {
    }

    // 持っているデータの数を返却する
    public final int getItemCount() {
        return this.coupons.size();
    }

    // 指定したリスト行のViewHolderの生成
    @NonNull
    public final CouponAdapter.CouponViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        // リストビューを生成する
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final CounterBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_buy_coupon_item, parent, false);
        // ViewHolderを生成して返却する
        return new CouponAdapter.CouponViewHolder(binding);
    }

    // リストビューの値を設定する
    @SuppressLint("DefaultLocale")
    public final void onBindViewHolder(
            @NonNull final CouponAdapter.CouponViewHolder viewHolder,
            final int position) {
        // リスト行からクーポンを取り出す
        final Coupon coupon = this.coupons.get(position);
        // 値を設定する
        final CounterBinding binding = viewHolder.binding;
        binding.countText.setText(coupon.couponName);
        // %,d inserts the default locale's grouping separator, e.g. 12000 becomes 12,000 in an
        // English locale; the lint warning about the implicit locale is suppressed for this.
        binding.labelText.setText(String.format("%,d", coupon.price));
        // イベントを設定する
        final View.OnClickListener clickListener = new ClickDispatcher(this, coupon, 0);
        // A new listener is set on every bind, so a recycled row always reports the coupon it
        // currently shows rather than the one it showed before.
        binding.container.setOnClickListener(clickListener);
    }

    // クーポンタップ
    public void onCouponClick(final Coupon coupon) {
        // サブクラスで処理する
    }
}
