/*
 * Sends a point-use request with the three amounts on the IO dispatcher. It maps the reply to
 * state as a success, the server's error message, or a common or network error string.
 */
package app.viewmodel

import android.util.Log
import tokyo.grownup.connect.R
import app.model.ChatMenuAction
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = PageLoaderViewModel.TAG

internal suspend fun PointViewModel.usePoint(paypay: Int, dpay: Int, lpay: Int) {
    withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = preferenceStore.getValue(myApplication, "ONETIME_KEY")
            repository.api.usePoint(oneTimeKey, paypay, dpay, lpay)
        }.onSuccess { res ->
            val datas = res.body().parseList()
            if(datas.isNotEmpty() && datas[0] == "SUCCESS") {
                // The success state carries only the paypay amount.
                state.postValue(UiState.Success(ChatMenuAction(paypay)))
            }else if (datas.isNotEmpty() && datas[0] == "FAILED") {
                // A third element of GERROR marks the error as locked. For example,
                // FAILED,msg,GERROR gives ErrorMessage(msg, true), while a lone FAILED gives an
                // empty, unlocked message.
                val isLocked = datas.getOrNull(2) == "GERROR"
                state.postValue(UiState.Error(ErrorMessage(datas.getOrElse(1) { "" },isLocked)))
            }else {
                state.postValue(
                    UiState.Error(ErrorMessage(myApplication.getString(R.string.error_common), false)))
            }
        }.onFailure { e ->
            Log.e("$TAG usePoint", "onFailure: ${e.message}")
            // Any exception while reading the key or making the call posts the network error,
            // unlocked.
            state.postValue(
                UiState.Error(ErrorMessage(myApplication.getString(R.string.error_network), false)))
        }
    }
}
