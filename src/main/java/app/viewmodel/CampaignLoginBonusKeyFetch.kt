/*
 * Checks whether a login bonus exists and posts only UiState.Success values holding a LoginBonus.
 * A SUCCESS reply with a numeric second field yields that number with 1 as the second argument.
 * Any other reply, or a thrown exception, yields LoginBonus(0, 3).
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.LoginBonus
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainViewModel.getCampaignLoginBonusKey() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                val oneTimeKey = preferenceStore.getString(myApplication, "ONETIME_KEY")
                repository.api.existenceLoginBonus(oneTimeKey)
            }.onSuccess { apiResponse ->
                val fields = apiResponse.body().splitResult()
                if (fields.isNotEmpty() && fields[0] == ResponseType.SUCCESS.name && fields[1].isNumeric()) {
                    val loginBonusHolder = fields[1].toInt()
                    state.postValue(UiState.Success(LoginBonus(loginBonusHolder, 1)))
                } else {
                    // Rejected and malformed replies share this fallback with network failures, so
                    // observers cannot tell them apart by the posted value.
                    state.postValue(UiState.Success(LoginBonus(0, 3)))
                }
            }.onFailure { e ->
                val tag = MainViewModel.TAG + " getCampaignLoginBonusKey"
                e.logFailure(tag, "")
                state.postValue(UiState.Success(LoginBonus(0, 3)))
            }
        }
    }
}
