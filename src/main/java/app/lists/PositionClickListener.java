/*
 * Reports a tap on a list row by its position rather than by its item. The owner is cast according
 * to kind and given the position, which it turns into a selection, an item lookup or a call of its
 * own. Kinds 0 to 3 target the coupon dialog, banner, search grid and search setting adapters; any
 * other kind is treated as MainActivity.
 */
package app.lists;

import android.view.View;

import androidx.annotation.NonNull;

import app.model.ProductId;
import app.model.User;

import tokyo.grownup.connect.view.ui.MainActivity;

// 汎用リストアダプタークリックイベントリスナー
public final class PositionClickListener implements View.OnClickListener {
    // クラスを判別するコード
    public final int kind;

    // アダプター
    public final Object owner;

    // 行番号
    public final int position;

    // コンストラクター
    public PositionClickListener(final int position, final int kind, @NonNull final Object owner) {
        this.kind = kind;
        this.owner = owner;
        // The position is fixed when the listener is created at bind time, so it is only valid
        // while the owner's list still matches that bind.
        this.position = position;
    }

    // クリックイベント
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // クーポンダイアログアダプター
            case 0 -> {
                final CouponDialogAdapter adapter = (CouponDialogAdapter) this.owner;
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
            }
            // バナーアダプター
            case 1 -> {
                final ProductBannerAdapter adapter = (ProductBannerAdapter) this.owner;
                final ProductId product = adapter.items.get(this.position);
                adapter.onBannerClick(product);
            }
            // 検索グリッドアダプター
            case 2 -> {
                final SearchGridAdapter adapter = (SearchGridAdapter) this.owner;
                final User user = adapter.items.get(this.position);
                adapter.onUserLongClick(user);
            }
            // 検索設定アダプター
            case 3 -> {
                final SearchSettingAdapter adapter = (SearchSettingAdapter) this.owner;
                adapter.onSettingClick(this.position);
            }
            // メインアクティビティ
            default -> {
                final MainActivity activity = (MainActivity) this.owner;
                activity.showMessageFragment(this.position);
            }
        }
    }
}
