/*
 * Deletes the user's profile voice through the API and reports the outcome on the view model's
 * album state. The request is keyed by the one-time key read from preferences. The outer callable
 * only moves work to the IO dispatcher and hands control to the nested step. The step sends the
 * request, sorts the parsed reply into success or error, and posts a UiState.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ProfileVoiceResult
import app.model.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

/**
 * 프로필 음성을 삭제한다.
 */
class DeleteProfileVoiceCoroutine(private val viewModel: MyUserViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The step object can be passed as the withContext block because it has the same suspend
     * (CoroutineScope) -> Unit shape.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = withContext(Dispatchers.IO, DeleteProfileVoiceStep(viewModel))

    class DeleteProfileVoiceStep(private val scope: MyUserViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            runCatching {

                // 프로필 음성을 삭제한다.
                scope.api.api.deleteProfileVoice(scope.prefs.getString(scope.app, "ONETIME_KEY"))
            }.onSuccess { response ->

                // 응답을 구분한다.
                val tokens = CoroutineHelpers.parse(response.body())

                // 성공 응답은 성공
                if (tokens.isNotEmpty() && tokens[0] == "SUCCESS") {
                    scope.albumState.postValue(UiState.Success(ProfileVoiceResult(true)))
                }

                // 오류 응답은 오류
                else if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                    // A leading FAILED token carries the server's message as its second token,
                    // which is shown unchanged.
                    scope.albumState.postValue(UiState.Error(ErrorMessage(tokens[1] as String, false)))
                }

                // 그밖의 상황은 에러로 처리한다.
                else {
                    // An empty or unrecognized reply falls back to the generic error string.
                    scope.albumState.postValue(UiState.Error(ErrorMessage(scope.app.getString(R.string.error_common), false)))
                }
            }.onFailure { e ->

                // 오류가 발생한 상황
                Logger.d("a0 deleteProfileVoice", "onFailure " + e.message)
                // Only exceptions thrown by the request itself reach onFailure, and they map to
                // the network error text.
                scope.albumState.postValue(UiState.Error(ErrorMessage(scope.app.getString(R.string.error_network), false)))
            }
        }
    }
}
