/*
 * Routes a row tap back to the adapter that created the listener. The adapters here create one
 * listener per bound row, passing themselves as owner, the row's model object as target, and a
 * kind code. onClick casts owner and target according to that code and calls the adapter's tap
 * hook. Kinds 0 to 3 select the coupon, history, horizontal matching and message adapters; any
 * other value is treated as the setting-item adapter.
 */
package app.lists;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Coupon;
import app.model.MessageThread;
import app.model.SettingItem;
import app.model.User;

// クリックイベントのディスパッチャー
public final class ClickDispatcher implements View.OnClickListener {
    // クラスを判別するコード
    public final int kind;

    // アダプター
    public final RecyclerView.Adapter owner;

    // 選択対象
    public final Object target;

    // コンストラクター
    public ClickDispatcher(
            @NonNull final RecyclerView.Adapter owner,
            @Nullable final Object target,
            final int kind) {
        // kind must match the concrete owner and target types chosen in onClick; a mismatch throws
        // ClassCastException when the row is tapped, not here.
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // クリックイベント
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            // クーポンアダプター
            case 0 -> {
                final CouponAdapter adapter = (CouponAdapter) this.owner;
                final Coupon coupon = (Coupon) this.target;
                adapter.onCouponClick(coupon);
            }
            // マッチング履歴アダプター
            case 1 -> {
                final HistoryAdapter adapter = (HistoryAdapter) this.owner;
                final User user = (User) this.target;
                adapter.onUserClick(user);
            }
            // マッチング横スクロールアダプター
            case 2 -> {
                final MatchingHorizontalAdapter adapter = (MatchingHorizontalAdapter) this.owner;
                final User user = (User) this.target;
                adapter.onMatchingUserClick(user);
            }
            // メッセージアダプター
            case 3 -> {
                final PointModeAdapter adapter = (PointModeAdapter) this.owner;
                final MessageThread messageThread = (MessageThread) this.target;
                adapter.onItemClick(messageThread);
            }
            // 設定アダプター
            default -> {
                // SettingItemAdapter passes kind 4, which lands in this branch.
                final SettingItemAdapter adapter = (SettingItemAdapter) this.owner;
                final SettingItem settingItem = (SettingItem) this.target;
                adapter.onSettingItemClick(settingItem);
            }
        }
    }
}
