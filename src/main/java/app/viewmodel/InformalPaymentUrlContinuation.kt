package app.viewmodel

import androidx.activity.e_2
import androidx.activity.m_2
import androidx.lifecycle.viewModelScope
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
                val result = m_2.p(it.body())
                // Only a reply with "SUCCESS" first and a non-blank URL second is posted; any
                // other reply posts nothing, so state keeps its previous value.
                if (result.size >= 2 && result[0] == "SUCCESS" && !result[1].isBlank()) {
                    state.postValue(UiState.Success(InformalPaymentUrl(result[1])))
                }
            }.onFailure {
                // Failures are only logged and no error state is posted.
                e_2.p(it, StringBuilder("onFailure: "), "tag", "d getInformalPaymentUrl", "message")
            }
        }
    }
}
