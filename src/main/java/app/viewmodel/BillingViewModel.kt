/*
 * Loads the purchasable product IDs from the server and publishes them to observers.
 * getProductIds, also reachable through refresh, sends the stored "ONETIME_KEY" preference to the
 * API on the IO dispatcher. It splits the response body into lines, parses each line into fields
 * and posts ProductId pairs to productIds. The state holder is also written by the
 * getInformalPaymentUrl extension in this package.
 */
package app.viewmodel

import android.app.Application
import app.util.Logger
import app.util.CoroutineHelpers
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.livedata.PendingLiveData
import app.model.ProductId
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingViewModel(internal val application: Application) : AndroidViewModel(application) {

    val repository: ApiClient = ApiClient.Companion.get()
    val preferences = PreferenceStore()

    val state = MutableLiveData<UiState<*>>()
    val events = PendingLiveData<UiState<*>>()
    val productIds = MutableLiveData<List<ProductId>>()

    var initialized = false

    /**
     * 商品IDを取得
     */
    fun refresh() = getProductIds()

    fun getProductIds() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching {
                    repository.api.getProductIds(
                        preferences.getString(application, "ONETIME_KEY")
                    )
                }.onSuccess {
                    val body = it.body()
                    // An empty or null body becomes an empty list, so nothing is posted.
                    val productIdList = if (!TextUtils.isEmpty(body)) {
                        body?.split("\n")?.map { result -> CoroutineHelpers.parse(result) }
                    } else {
                        mutableListOf()
                    }
                    // If the first field of the first line is "FAILED", the response is treated
                    // like an empty one and nothing is posted.
                    if (productIdList.isNullOrEmpty() || productIdList[0][0] == "FAILED") {

                    } else {
                        val productIds = mutableListOf<ProductId>()
                        // Lines with fewer than two fields are skipped. A line parsed to ["a ", "
                        // b", "c"] becomes ProductId("a", "b"), and any fields after the second
                        // are ignored.
                        productIdList.forEach { strings ->
                            if (strings.size < 2) return@forEach
                            productIds.add(
                                ProductId(
                                    strings[0].trim(),
                                    strings[1].trim()
                                )
                            )
                        }
                        // postValue is used because this runs off the main thread. The qualifier
                        // reaches the LiveData field rather than the local list of the same name.
                        this@BillingViewModel.productIds.postValue(productIds)
                    }
                }.onFailure {
                    // Failures are only logged, so observers get no update.
                    Logger.d("d getProductIds", "onFailure: " + it.message)
                }
            }
        }
    }

    companion object {
        private const val TAG = 0
    }
}
