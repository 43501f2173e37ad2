/*
 * Loads the coupon list and redeems coupons through the API client on the IO dispatcher, sending
 * the stored ONETIME_KEY preference with each request. Both calls run in viewModelScope, so their
 * work is tied to the view model's lifetime. Results reach observers as UiState values posted to
 * couponListState and useCouponState. Server replies are plain text split into fields by
 * parseFields, and a leading SUCCESS or FAILED field decides the outcome.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.Coupon
import app.model.CouponResult
import app.model.Coupons
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R
import app.util.PreferenceStore

class CouponViewModel(
    @JvmField val application: Application
) : AndroidViewModel(application) {

    val api = ApiClient.Companion.get()
    val repository: ApiClient get() = api
    val myApplication: Application get() = application

    @JvmField val couponListState = app.livedata.QueuedLiveData<UiState<*>>()
    @JvmField val useCouponState = PendingLiveData<UiState<*>>()

    val prefs = PreferenceStore()

    fun fetchCouponList() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    api.api.getCouponList(
                        prefs.getString(application, "ONETIME_KEY")
                    )
                }

                result.onSuccess {
                    val points = it.body()
                    // One coupon per line, each line split into its fields
                    val list = mutableListOf<List<String>>()
                    // A null or empty body leaves the list empty, which leads to the empty-list
                    // branch below.
                    if (!TextUtils.isEmpty(points) && points != null) {
                        for (s in points.split("\n")) {
                            list.add(parseFields(s))

                        }
                    }
                    // The first field of the first line being FAILED marks the whole reply as a
                    // failure.
                    if (list.isNotEmpty() && list[0].getOrNull(0) != "FAILED") {
                        // Lines with fewer than three fields are skipped. A non-digit first or third field
                        // becomes 0, so fields "12", "Tea", "x" give Coupon(12, "Tea", 0).
                        couponListState.postValue(UiState.Success(
                            Coupons(
                                ArrayList(list.filter { it.size >= 3 }.map { data ->
                                    Coupon(if (isDigits(data[0])) data[0].toInt() else 0,
                                        if (isDigits(data[2])) data[2].toInt() else 0, 0, data[1])
                                }))
                        ))
                    } else {
                        // Reached for an empty body or a FAILED reply, so both show an empty list
                        // rather than an error.
                        couponListState.postValue(UiState.Success(
                            Coupons(ArrayList<Coupon>())
                        ))
                    }


                }

                // Failures are only logged, and couponListState is not updated, so observers keep
                // their previous value.
                result.onFailure {
                    logError("$TAG getCouponList", "onFailure: $it")
                }
            }
        }
    }

    /**
     * The redemption reply is read as a single line of fields rather than one line per coupon.
     */
    fun useCoupon(couponId: Int) {
        // Ignore while a request is still running
        if (useCouponState.value == UiState.Loading) return

        useCouponState.postValue(UiState.Loading)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    api.api.useCoupon(
                        prefs.getString(application, "ONETIME_KEY"),
                        couponId)
                }

                result.onSuccess { body ->
                    val data = parseFields(body.body())
                    // SUCCESS yields an empty CouponResult. FAILED carries the server's message in
                    // its second field, or an empty string when that field is absent. Any other
                    // reply falls back to the generic error string.
                    if (data.isNotEmpty() && data[0] == "SUCCESS") {
                        useCouponState.postValue(UiState.Success(
                            CouponResult()
                        ))
                    } else if (data.isNotEmpty() && data[0] == "FAILED") {
                        useCouponState.postValue(UiState.Error(ErrorMessage(data.getOrElse(1) { "" }, false)))
                    } else {
                        useCouponState.postValue(UiState.Error(
                            ErrorMessage(application.getString(R.string.error_common), false)))
                    }
                }
                // Exceptions from the request, such as I/O errors, are logged and shown with the
                // network error string instead of a server message.
                result.onFailure { error ->
                    logError("$TAG useCoupon", "onFailure: $error")
                    useCouponState.postValue(UiState.Error(
                        ErrorMessage(application.getString(R.string.error_network), false)))
                }
            }
        }
    }

    companion object {
        private val TAG = CouponViewModel::class.java.simpleName
    }
}
