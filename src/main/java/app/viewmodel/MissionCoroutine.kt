/*
 * Fetches the logged-in user's mission list for the one-time key and posts it, or an error, to the
 * view model's inquiry state. The outer callable switches to the IO dispatcher, and the nested
 * step does the work there. The step splits the body into lines and parses each non-empty line
 * into tokens. A first record starting with FAILED is treated as a server error; otherwise each
 * record becomes a Mission.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ErrorMessage
import app.model.Mission
import app.model.Missions
import app.model.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

/**
 * 미션을 요청한다.
 */
class MissionCoroutine(private val viewModel: MyUserViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs both the request and the parsing on Dispatchers.IO.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = withContext(Dispatchers.IO, MissionStep(viewModel))

    class MissionStep(private val scope: MyUserViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            runCatching {

                // 미션을 요청한다.
                scope.api.api.getLoginUserMissionList(scope.prefs.getString(scope.app, "ONETIME_KEY"))
            }.onSuccess { response ->
                val body = response.body()

                // 본문 구간을 가공한다.
                val recs = mutableListOf<List<String>>()
                // A null or empty body leaves recs empty, which produces a successful empty
                // mission list rather than an error.
                if (!TextUtils.isEmpty(body) && body != null) for (line in body.split("\n")) if (line.isNotEmpty()) recs.add(CoroutineHelpers.parse(line))

                // 서버가 실패를 응답한 경우 오류 메시지를 전달한다.
                if (recs.isNotEmpty() && recs[0][0] == "FAILED") scope.inquiryState.postValue(UiState.Error(ErrorMessage(recs[0].getOrElse(1) { "" }, false)))

                // 응답을 처리한다.
                else {
                    // Unlike the secession options, no record is filtered out, so each non-empty
                    // body line yields one mission.
                    val missions = recs.map {
                        // Only a first token of exactly "1" enables the mission, so "0", "true" or
                        // " 1" all give false.
                        val enabled = it[0] == "1"
                        // A missing or non-numeric id becomes 0, so "12" gives 12 while "12a" or
                        // "" gives 0.
                        val roundId = it.getOrElse(1) { "" }.let { id -> if(id.isNotEmpty() && id.all{ c -> c.isDigit() }) id.toInt() else 0 }
                        Mission(roundId, enabled)
                    }
                    scope.inquiryState.postValue(UiState.Success(Missions(ArrayList(missions))))
                }
            }.onFailure { e ->

                // 오류가 발생한 상황
                Logger.d("a0 getMission", "onFailure: " + e.message)
                // Request exceptions post the network error text instead of a server message.
                scope.inquiryState.postValue(UiState.Error(ErrorMessage(scope.app.getString(R.string.error_network), false)))
            }
        }
    }
}
