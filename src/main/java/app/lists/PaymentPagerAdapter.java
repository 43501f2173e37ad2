package app.lists;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.BillingFragment;
import app.ui.CouponFragment;
import app.ui.WebViewFragment;

import tokyo.grownup.connect.R;

// 決済ページアダプター
public final class PaymentPagerAdapter extends FragmentStateAdapter {
    // 決済ページアドレス
    public final String paymentUrl;
    private final Fragment fragment;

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
        this.fragment = fragment;
    }

    /**
     * Page 0 buys points: the web payment page when a payment URL was given, otherwise the store
     * products. Page 1 exchanges points for coupons.
     */
    @NonNull
    @Override
    public final Fragment createFragment(final int position) {
        if (position == 1) {
            return new CouponFragment();
        }
        return paymentUrl.isBlank() ? new BillingFragment() : WebViewFragment.Factory.INSTANCE.newInstance(paymentUrl);
    }

    public final CharSequence getPageTitle(final int position) {
        return fragment.getString(position == 1 ? R.string.text_coupon : R.string.title_billing);
    }
}
