/*
 * Checks on the IO dispatcher whether the news window should be shown. It sends the stored
 * one-time key, then posts a NewsWindow flag to sendLikeSettings.
 */
package app.viewmodel

import android.util.Log
import app.model.NewsWindow
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//お知らせウィンドウ表示取得
private const val TAG = MainViewModel.TAG

internal suspend fun MainViewModel.getNewsWindow() {

    withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = preferenceStore.getValue(application, "ONETIME_KEY")
            repository.api.checkInformations(oneTimeKey)
        }.onSuccess { res ->
            val datas = res.body().parseList()
            // Shows the window only when the first element is SUCCESS and the second is exactly
            // "1". getOrNull stops a one-element reply from throwing.
            if (datas.isNotEmpty() && datas[0] == "SUCCESS" && datas.getOrNull(1) == "1") {
                sendLikeSettings.postValue(UiState.Success(NewsWindow(true)))
            } else {
                sendLikeSettings.postValue(UiState.Success(NewsWindow(false)))
            }
        }.onFailure { e ->
            Log.e("$TAG getNewsWindow", "" + e.message)
            // A failed call still posts a Success state carrying false, so observers get no error
            // state from this check.
            sendLikeSettings.postValue(UiState.Success(NewsWindow(false)))
        }

    }
}
