/*
 * Asks the server whether informal payment applies to the current user and posts the answer to
 * MyUserViewModel's albumState. The request sends the stored "ONETIME_KEY", and the reply is read
 * as parsed fields.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.Logger
import app.util.CoroutineHelpers
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.InformalPayment
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 非公式決済の状態を取得
 */
fun MyUserViewModel.isInformalPayment() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                api.api.isInformalPayment(
                    prefs.getString(
                        app,
                        "ONETIME_KEY"
                    )
                )
            }.onSuccess {
                val result = CoroutineHelpers.parse(it.body())
                // Only "SUCCESS" followed by "1" counts as yes. A "0", a "FAILED" reply or a
                // single-field reply all post the common error message.
                if (result.size > 1 && result[0] == "SUCCESS" && result[1] == "1") {
                    albumState.postValue(UiState.Success(InformalPayment()))
                } else {
                    albumState.postValue(UiState.Error(ErrorMessage(app.getString(R.string.error_common), false)))
                }
            }.onFailure {
                // An exception from the call posts the network error instead, so observers can
                // tell a failed request from a negative answer.
                Logger.d("a0 isInformalPayment", "onFailure: " + it.message)
                albumState.postValue(UiState.Error(ErrorMessage(app.getString(R.string.error_network), false)))
            }
        }
    }
}
