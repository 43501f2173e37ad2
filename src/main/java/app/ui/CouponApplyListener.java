/*
 * On a fragment result, asks the CouponFragment's view model to use the currently selected coupon
 * by its couponId. The key and bundle are only null-checked and otherwise ignored.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.Coupon;
import app.viewmodel.CouponViewModel;

public final class CouponApplyListener extends Lambda implements Function2 {
    public final CouponFragment this$0;

    public CouponApplyListener(CouponFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        CouponViewModel access$getCouponViewModel = this.this$0.getCouponViewModel();
        Coupon coupon = this.this$0.selectedCoupon;
        // selectedCoupon must be assigned before this result arrives. If it is still null, the
        // property exception naming selectedCoupon is thrown instead of calling useCoupon.
        if (coupon != null) {
            access$getCouponViewModel.useCoupon(coupon.couponId);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedCoupon");
        throw null;
    }
}
