/*
 * Fetches a prepaid URL on the IO dispatcher with the stored one-time key and posts it to
 * sendLikeSettings wrapped in PrepaidUrl.
 */
package app.viewmodel

import android.util.Log
import app.model.PrepaidUrl
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = MainViewModel.TAG

internal suspend fun MainViewModel.getPrepaidUrl() {
    withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = preferenceStore.getValue(application, "ONETIME_KEY")
            repository.api.getPtPrepaidUrl(oneTimeKey)
        }.onSuccess { res ->
            val datas = res.body().parseList()
            // Posts only for SUCCESS with a non-blank second element. Any other reply, or a thrown
            // exception, posts nothing, so observers keep their previous value.
            if(datas.size > 1 && datas[0] == "SUCCESS" && datas[1].isNotBlank()) {
                sendLikeSettings.postValue(UiState.Success(PrepaidUrl(datas[1])))
            }
        }.onFailure { e ->
            Log.e("$TAG getPrepaidUrl", "" + e.message)
        }
    }
}
