/*
 * Requests the secession option list for the one-time key and posts it, or an error, to the view
 * model's state. The outer callable switches to the IO dispatcher and runs the nested step there.
 * The step splits the body into lines and parses each line into tokens. A first record starting
 * with FAILED becomes an error; otherwise only well-formed records become options.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ErrorMessage
import app.model.SecessionOption
import app.model.SecessionOptions
import app.model.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

/**
 * 탈퇴 선택옵션을 요청한다.
 */
class SecessionOptionsCoroutine(private val viewModel: SecessionViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * Keeps the request and the parsing off the caller's thread by running them on Dispatchers.IO.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = withContext(Dispatchers.IO, SecessionOptionsStep(viewModel))

    class SecessionOptionsStep(private val scope: SecessionViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            runCatching {

                // 탈퇴 선택옵션을 요청한다.
                scope.repository.api.getSecessionOptions(scope.userStore.getString(scope.myApplication, "ONETIME_KEY"))
            }.onSuccess { response ->
                val body = response.body()

                // 본문 구간을 가공한다.
                val recs = mutableListOf<List<String>>()
                // Blank lines are not skipped here, so whatever parse returns for them must pass
                // the filter below before it can become an option.
                if (!TextUtils.isEmpty(body) && body != null) for (line in body.split("\n")) recs.add(CoroutineHelpers.parse(line))

                // 서버가 실패를 응답한 경우 오류 메시지를 전달한다.
                if (recs.isNotEmpty() && recs[0][0] == "FAILED") scope.state.postValue(UiState.Error(ErrorMessage(recs[0][1], false)))

                // 응답을 처리한다.
                else {
                    // A record needs two tokens and an all-digit first token, so ["3", " Other "]
                    // becomes option 3 labelled "Other", while ["x", "Other"] or ["3"] is dropped.
                    val options = recs.filter { it.size >= 2 && it[0].isNotEmpty() && it[0].all { it.isDigit() } }.map { SecessionOption(Integer.parseInt(it[0]), it[1].trim()) }
                    scope.state.postValue(UiState.Success(SecessionOptions(ArrayList(options))))
                }
            }.onFailure { e ->

                // 오류가 발생한 상황
                Logger.d("d1 getSecessionOptions", "onFailure " + e.message)
                // Request exceptions post the network error string.
                scope.state.postValue(UiState.Error(ErrorMessage(scope.myApplication.getString(R.string.error_network), false)))
            }
        }
    }
}
