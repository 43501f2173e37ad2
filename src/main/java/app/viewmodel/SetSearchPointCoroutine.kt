/*
 * Runs the action-point query with type 1 on the IO dispatcher, using the stored one-time key, and
 * publishes the result to searchPoint.
 */
package app.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = PageLoaderViewModel.TAG

//現在ポイントを取得
internal suspend fun PointViewModel.setSearchPoint() {

    withContext(Dispatchers.IO) {
        runCatching {
            val oneTimeKey = preferenceStore.getValue(myApplication, "ONETIME_KEY")
            repository.api.getActionPointByType(oneTimeKey, 1)
        }.onSuccess { res ->
            val datas = res.body().parseList()
            // The second element must pass isNumeric before toInt runs. Otherwise searchPoint
            // stays as it was, as it also does when the call fails, which is only logged.
            if (datas.size > 1 && datas[0] == "SUCCESS" && datas[1].isNumeric()) {
                searchPoint.postValue(datas[1].toInt())
            }
        }.onFailure { e ->
            Log.e("$TAG setSearchPoint", "onFailure: ${e.message}")
        }

    }
}
