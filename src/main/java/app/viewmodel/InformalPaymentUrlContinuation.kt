/*
 * Fetches the URL for the informal payment screen using the stored "ONETIME_KEY" and posts it to
 * the billing view model's state.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.InformalPaymentUrl
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 非公式の決済画面を表示するための URL を取得
 */
fun BillingViewModel.getInformalPaymentUrl() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.api.getInformalPaymentUrl(
                    preferences.getString(application, "ONETIME_KEY")
                )
            }.onSuccess {
                val result = CoroutineHelpers.parse(it.body())
                // The URL is posted only when the parsed reply has at least two fields, "SUCCESS"
                // comes first and the second field is non-blank. Any other reply, or a failed
                // call, leaves state unchanged.
                if (result.size >= 2 && result[0] == "SUCCESS" && !result[1].isBlank()) {
                    state.postValue(UiState.Success(InformalPaymentUrl(result[1])))
                }
            }.onFailure {
                Logger.d("d getInformalPaymentUrl", "onFailure: " + it.message)
            }
        }
    }
}
