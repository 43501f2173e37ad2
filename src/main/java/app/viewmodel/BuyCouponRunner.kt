/*
 * Buys a coupon through the view model's API on the IO dispatcher and reports the outcome as a
 * UiState posted to the view model's useCouponState. use switches context and hands the work to a
 * private request object. That object sends the ONETIME_KEY value read from prefs with the coupon
 * id, splits the response body into fields and maps them to success or error. Exceptions from the
 * call become a network error message, and responses it cannot interpret become a common error
 * message.
 */
package app.viewmodel

import tokyo.grownup.connect.R
import app.model.Coupon
import app.model.CouponPurchased
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 狙い: クーポンの購入ラッパ
 * 入出力: #1 購入するクーポン #2 結果
 * 制限: APIコールはバックグラウンドで行うこと
 */
class BuyCouponRunner(private val viewModel: CouponViewModel, private val coupon: Coupon) {

    /**
     * ユーザが指定したクーポンを購入する
     */
    suspend fun use() {
        // The caller suspends until the request has finished and its state is posted; nothing is
        // returned, so callers observe useCouponState for the result.
        withContext(Dispatchers.IO) {
            BuyCouponRequest(viewModel, coupon).invoke()
        }
    }

    private class BuyCouponRequest(private val viewModel: CouponViewModel, private val coupon: Coupon){
        suspend operator fun invoke() {
            // Exceptions from reading prefs or from the call go to onFailure, but an exception
            // thrown inside onSuccess is not caught here and propagates.
            runCatching {
                viewModel.api.api.getCoupon(
                    viewModel.prefs.read(
                        viewModel.myApplication,
                        "ONETIME_KEY"
                    ),
                    coupon.couponId
                )
            }.onSuccess {
                //成功orエラー？
                val args = it.body().splitFields()
                // Fields ["SUCCESS","120",b] give CouponPurchased(coupon, 120, …), and a field
                // that fails isNumeric becomes 0. Fields ["FAILED","msg","GERROR"] give
                // Error("msg", true), and any other third field gives false. Fewer than three
                // fields fall to the common error, even when the first is SUCCESS.
                when {
                    (args.isNotEmpty() && args[0] == "SUCCESS" && args.size > 2) -> {
                        //成功: 結果を通知
                        viewModel.useCouponState.postValue(
                            UiState.Success(
                                CouponPurchased(
                                    coupon,
                                    if (args[1].isNumeric()) args[1].toInt() else 0,
                                    if (args[2].isNumeric()) args[2].toInt() else 0
                                )
                            )
                        )
                    }
                    (args.isNotEmpty() && args[0] == "FAILED" && args.size > 2) -> {
                        //エラー理由を通知
                        viewModel.useCouponState.postValue(
                            UiState.Error(ErrorMessage(args[1],
                            args[2] == "GERROR"))
                        )
                    }
                    else -> viewModel.useCouponState.postValue(UiState.Error(
                        ErrorMessage(viewModel.myApplication.getString(R.string.error_common), false))
                    ) //解析不能
                }
            }.onFailure {
                // The failure is logged first, and then a network error is posted so the UI still
                // receives a state when the call throws.
                virtualLogError("g" + " buyCoupon", "onFailure: " + it.message)
                viewModel.useCouponState.postValue(
                    UiState.Error(
                        ErrorMessage(
                        viewModel.myApplication.getString(R.string.error_network),
                        false
                    )))
            }
        }
    }
}
