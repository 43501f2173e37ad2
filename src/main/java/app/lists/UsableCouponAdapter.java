/*
 * Shows the coupons the user can use, built by mergeCoupons from two source lists: baseCoupons
 * fixes the order and otherCoupons supplies replacements by couponId. Callers set both lists
 * through the setters, which do not redraw, and then call mergeCoupons, which rebuilds
 * visibleCoupons and notifies the whole list. Rows with a count above zero get the enabled look
 * and an ActionClickListener of kind 2; other rows get the disabled look and no listener.
 */
package app.lists;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.TextPairBinding;
import app.model.Coupon;

import kotlin.collections.CollectionsKt;

import tokyo.grownup.connect.R;

// 利用可能クーポンアダプター
public class UsableCouponAdapter extends RecyclerView.Adapter<UsableCouponAdapter.UsableCouponViewHolder> {
    // フィールド
    public List<Coupon> visibleCoupons;
    public List<Coupon> baseCoupons;
    public List<Coupon> otherCoupons;

    public final void setBaseCoupons(final List<Coupon> baseCoupons) {
        this.baseCoupons = baseCoupons;
    }

    public final void setOtherCoupons(final List<Coupon> otherCoupons) {
        this.otherCoupons = otherCoupons;
    }

    // クーポンを更新する
    @SuppressLint("NotifyDataSetChanged")
    public final void mergeCoupons() {
        // With both lists non-empty, the result keeps baseCoupons' order and length and swaps in
        // the first otherCoupons entry with the same couponId. E.g. base ids 1, 2, 3 and other ids
        // 2, 5 give base 1, other 2, base 3, and id 5 is left out.
        if (!this.otherCoupons.isEmpty() && !this.baseCoupons.isEmpty()) {
            // 同じクーポンIDのものは後者で上書きする
            final ArrayList<Integer> couponIds = new ArrayList<>();
            for (final Coupon coupon : this.otherCoupons) {
                couponIds.add(coupon.couponId);
            }
            final List<Coupon> coupons = new ArrayList<>(this.baseCoupons.size());
            // A new list is built on each merge, so neither source list is changed by it.
            this.visibleCoupons = coupons;
            for (Coupon coupon : this.baseCoupons) {
                if (couponIds.contains(coupon.couponId)) {
                    for (final Coupon overCoupon : this.otherCoupons) {
                        if (overCoupon.couponId == coupon.couponId) {
                            coupon = overCoupon;
                            break;
                        }
                    }
                }
                coupons.add(coupon);
            }
        } else if (!this.otherCoupons.isEmpty()) {
            // When only one source has entries, that list instance itself becomes visibleCoupons.
            this.visibleCoupons = this.otherCoupons;
        } else if (!this.baseCoupons.isEmpty()) {
            this.visibleCoupons = this.baseCoupons;
        } else {
            this.visibleCoupons = CollectionsKt.emptyList();
        }
        // The whole list is notified, because visibleCoupons may now be a different instance with
        // a different length.
        this.notifyDataSetChanged();
    }

    // コンストラクター
    public UsableCouponAdapter() {
        this.baseCoupons = CollectionsKt.emptyList();
        this.otherCoupons = CollectionsKt.emptyList();
        // All three lists start empty, so mergeCoupons and getItemCount work before any setter is
        // called; the setters must not be given null, since mergeCoupons calls isEmpty on both
        // lists.
        this.visibleCoupons = CollectionsKt.emptyList();
    }

    // 持っているデータの数を返却する
    public final int getItemCount() {
        return this.visibleCoupons.size();
    }

    @NonNull
    @Override
    public final UsableCouponViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // リストビューを生成する
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final TextPairBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.view_use_coupon_item, parent, false);
        // ViewHolderを生成して返却する
        return new UsableCouponViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull final UsableCouponViewHolder viewHolder, final int position) {
        final Coupon coupon = this.visibleCoupons.get(position);
        if (coupon != null) {
            // 変数
            final TextPairBinding binding = viewHolder.binding;
            binding.subtitleText.setText(coupon.couponName);
            final View container = binding.container;
            final TextView titleText = binding.titleText;
            // クーポン数によってUIを切り替える
            if (coupon.count > 0) {
                container.setBackgroundResource(R.drawable.background_coupon_on);
                titleText.setBackgroundResource(R.drawable.round_box_pink1_3);
                titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.black2));
                // イベントを設定する
                final View.OnClickListener actionClickListener = new ActionClickListener(this, coupon, 2);
                container.setOnClickListener(actionClickListener);
            }
            else {
                container.setBackgroundResource(R.drawable.background_coupon_off);
                // The listener is cleared in this branch because a recycled row may still hold one
                // from an enabled coupon; counts of zero or less land here.
                container.setOnClickListener(null);
                titleText.setBackgroundResource(R.drawable.round_box_gray1_2);
                titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), R.color.gray2));
            }
            // The count text is set in both states, formatted through text_coupon_value.
            titleText.setText(titleText.getContext().getString(R.string.text_coupon_value, coupon.count));
        }
    }

    // クーポンタップ
    public void onCouponClick(final Coupon coupon) {
        // サブクラスで処理する
    }

    public static final class UsableCouponViewHolder extends RecyclerView.ViewHolder {
        // フィールド
        public final TextPairBinding binding;

        // コンストラクター
        public UsableCouponViewHolder(final TextPairBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
