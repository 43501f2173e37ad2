/*
 * When the coupon dialog returns a result, uses the coupon currently selected in the coupon
 * fragment.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponSendCallback implements Function2<String, Bundle, Unit> {

    public final CouponFragment fragment;

    public CouponSendCallback(CouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        // With no selected coupon the result is ignored and nothing is sent.
        if (fragment.selectedCoupon != null) {
            fragment.getCouponViewModel().useCoupon(fragment.selectedCoupon.couponId);
        }
        return Unit.INSTANCE;
    }
}
