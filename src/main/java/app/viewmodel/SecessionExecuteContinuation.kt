/*
 * Runs membership withdrawal on the server for the given prefecture value. The outcome goes to
 * SecessionViewModel's state, and on success the registration code is also saved to preferences.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.util.Logger
import app.util.CoroutineHelpers
import tokyo.grownup.connect.R
import app.model.ErrorMessage
import app.model.SecessionResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 退会を実行
 */
fun SecessionViewModel.secessionExecute(prefecture: Int) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                repository.api.executeSecession(
                    preference.getString(app, "ONETIME_KEY"),
                    prefecture
                )
            }.onSuccess {
                val result = CoroutineHelpers.parse(it.body())
                when {
                    // On success, USER_REGIST_CD is stored as 1 before the Success state is
                    // posted.
                    result.isNotEmpty() && result[0] == "SUCCESS" -> {
                        // 会員登録コードに 1 を保存
                        preference.putInt(1, app, "USER_REGIST_CD")
                        state.postValue(UiState.Success(SecessionResult()))
                    }
                    result.isNotEmpty() && result[0] == "FAILED" -> {
                        // A "FAILED" reply carries the server's message in its second field, which
                        // is shown as the error text unchanged.
                        state.postValue(UiState.Error(ErrorMessage(result[1], false)))
                    }
                    else -> {
                        // Empty or unrecognised replies fall back to the common error text.
                        state.postValue(UiState.Error(ErrorMessage(app.getString(R.string.error_common), false)))
                    }
                }
            }.onFailure {
                // Exceptions from the request are logged and mapped to the network error message
                // rather than the common one.
                Logger.d("d1 secessionExecute", "onFailure " + it.message)
                state.postValue(UiState.Error(ErrorMessage(app.getString(R.string.error_network), false)))
            }
        }
    }
}
