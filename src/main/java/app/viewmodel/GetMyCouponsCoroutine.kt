/*
 * Fetches the coupons held by the current user and publishes the outcome on the view model's
 * couponListState. getMyCoupons reads the stored one-time key and calls the API on the IO
 * dispatcher. It then splits the response body into lines and each line into fields. It posts a
 * server-reported error, a CouponList, or a network error when the key read or the call throws.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.model.Coupon
import app.model.CouponList
import app.model.ErrorMessage
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class GetMyCouponsCoroutine(
    val viewModel: CouponViewModel
) {
    /**
     * Any exception from the key read or the request is captured by runCatching and routed to
     * onFailure, so only one of the two handlers below runs.
     */
    suspend fun getMyCoupons() = withContext(Dispatchers.IO) {
        val apiResult = kotlin.runCatching {
            val onetimeKey = PreferenceStore.readString(viewModel.application, "ONETIME_KEY")
            viewModel.repository.api.getPossessionsCoupon(onetimeKey)
        }

        apiResult.onSuccess {
            val content: String? = it.body()
            // The body holds one coupon per line.
            val lines = arrayListOf<List<String>>()
            if (!TextUtils.isEmpty(content)) {
                content?.let { content ->
                    content.split(
                        "\n"
                    ).forEach { it -> lines.add(splitFields(it)) }
                }
            }

            // A first field of FAILED on the first line signals a server error; its second field
            // is the message, or an empty string when absent.
            if (lines.isNotEmpty() && TextUtils.equals("FAILED", lines.get(0).get(0))) {
                var errorMessage = ErrorMessage(lines.get(0).getOrElse(1) { "" }, false)
                viewModel.couponListState.postValue(UiState.Error(errorMessage))
                return@onSuccess
            }

            var coupons = arrayListOf<Coupon>()
            for (line in lines) {
                if (line.isEmpty()) continue
                var couponId = 0
                // Numeric fields that fail isNumber keep 0, so a line such as one whose first
                // field is "abc" yields a coupon with id 0.
                if (isNumber(line.get(0))) {
                    couponId = line.get(0).toInt()
                }
                val couponName = line.get(1)
                var discountRate = 0
                if (isNumber(line.get(2))) {
                    discountRate = line.get(2).toInt()
                }
                var expirationDays = 0
                if (isNumber(line.get(3))) {
                    expirationDays = line.get(3).toInt()
                }
                // The constructor takes id, rate, days and name in that order, unlike the line's
                // field order of id, name, rate and days.
                var coupon = Coupon(couponId, discountRate, expirationDays, couponName)
                coupons.add(coupon)
            }
            var couponList = CouponList(coupons)
            viewModel.couponListState.postValue(UiState.Success(couponList))
        }

        apiResult.onFailure {
            Logger.d("g getMyCoupons", "onFailure: " + it.message)
            viewModel.couponListState.postValue(
                UiState.Error(ErrorMessage(viewModel.application.getString(R.string.error_network), false))
            )
        }
    }
}
