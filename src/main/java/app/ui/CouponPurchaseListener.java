/*
 * On a fragment result, starts work on the CouponFragment's selected coupon as a coroutine in the
 * CouponViewModel's viewModelScope. The useCouponState live data acts as the guard: the coroutine
 * is launched only when that state is not already Loading. The key and bundle are only
 * null-checked.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.livedata.PendingLiveData;
import app.model.Coupon;
import app.model.UiState;
import app.viewmodel.BuyCouponRunner;
import app.viewmodel.CouponViewModel;

public final class CouponPurchaseListener extends Lambda implements Function2 {
    public final CouponFragment this$0;

    public CouponPurchaseListener(CouponFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke(Object pKey, Object pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        CouponViewModel access$getCouponViewModel = this.this$0.getCouponViewModel();
        Coupon coupon = this.this$0.selectedCoupon;
        if (coupon != null) {
            // 処理中でない場合のみ、処理中の状態にしてから処理を開始する
            PendingLiveData<UiState<?>> couponState = access$getCouponViewModel.useCouponState;
            Object current = couponState.getValue();
            UiState.Loading loading = UiState.Loading.INSTANCE;
            if (!Intrinsics.areEqual(current, loading)) {
                // Setting Loading synchronously, before the launch, makes a second result
                // delivered right afterwards see Loading and skip starting a duplicate run.
                couponState.setValue(loading);
                // The coroutine body builds a BuyCouponRunner from the view model and the captured
                // coupon, then calls use with the coroutine's continuation. Tying it to
                // viewModelScope means the coroutine is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(access$getCouponViewModel), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> new BuyCouponRunner(access$getCouponViewModel, coupon).use(continuation));
            }
            // The method returns right away; the purchase work continues inside the launched
            // coroutine.
            return Unit.INSTANCE;
        }
        // If no coupon has been selected yet, the property exception naming selectedCoupon is
        // thrown and nothing is launched.
        Intrinsics.throwUninitializedPropertyAccessException("selectedCoupon");
        throw null;
    }
}
