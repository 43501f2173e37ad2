package app.lists;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

// 決済ページアダプター
public final class PaymentPagerAdapter extends FragmentStateAdapter {
    // 決済ページアドレス
    public final String paymentUrl;

    // 総ページ数
    @Override
    public final int getItemCount() {
        // The pager always has exactly two pages, whatever paymentUrl holds.
        return 2;
    }

    // コンストラクター
    public PaymentPagerAdapter(
            @NonNull final Fragment fragment,
            @NonNull final String paymentUrl) {
        super(fragment);
        this.paymentUrl = paymentUrl;
    }
}
