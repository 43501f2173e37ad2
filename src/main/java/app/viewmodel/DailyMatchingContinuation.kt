/*
 * Runs the daily matching request on the IO dispatcher with the stored one-time key and turns the
 * reply into a UiState posted to the view model's events LiveData. The response body is parsed
 * into a list of strings, and its first entry picks success, empty, server error or generic error.
 * DailyMatchingContinuation wraps the same call as a suspend lambda so it can be launched as a
 * coroutine body.
 */
package app.viewmodel

import kotlinx.coroutines.Dispatchers
import app.util.Logger
import app.util.CoroutineHelpers
import kotlinx.coroutines.withContext
import app.model.ErrorMessage
import app.model.MatchingResult
import app.model.UiState
import tokyo.grownup.connect.R

/**
 * Triggers the daily matching process and emits results.
 */
internal suspend fun MatchingViewModel.dailyMatching() {
    withContext(Dispatchers.IO) {
        runCatching {
            // The one-time key is read from preferences on every call, so it must already be
            // stored when matching runs.
            val key = prefs.get(myApplication, "ONETIME_KEY")
            repository.api.doMatching(key)
        }.onSuccess { response ->
            val result = CoroutineHelpers.parse(response.body())
            when {
                // A parsed body of ["SUCCESS", "1"] posts Success with MatchingResult(0), while
                // ["SUCCESS", "0"] posts EmptyState.
                result.isNotEmpty() && result[0] == "SUCCESS" -> {
                    if (result[1] == "1") {
                        events.postValue(UiState.Success(MatchingResult(0)))
                    } else {
                        events.postValue(UiState.EmptyState)
                    }
                }
                result.isNotEmpty() && result[0] == "FAILED" -> {
                    // The server's second entry becomes the error text, and a reply with no second
                    // entry gives an empty message.
                    events.postValue(UiState.Error(ErrorMessage(result.getOrElse(1) { "" }, false)))
                }
                else -> {
                    // An empty parse or an unrecognised first entry falls back to the generic
                    // error string.
                    events.postValue(
                        UiState.Error(
                            ErrorMessage(myApplication.getString(R.string.error_common), false)
                        )
                    )
                }
            }
        }.onFailure { throwable ->
            val tag = "v" + " dailyMatching"
            Logger.d(tag, "onFailure: " + throwable.message)
            // Only exceptions thrown by the request itself are caught by runCatching, and they are
            // shown as network errors.
            events.postValue(
                UiState.Error(
                    ErrorMessage(myApplication.getString(R.string.error_network), false)
                )
            )
        }
    }
}

/** dailyMatching as a coroutine body, launched from Java by the point-mode screen. */
class DailyMatchingContinuation(
    private val viewModel: MatchingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Delegates directly, so dailyMatching runs in the launching coroutine until it switches to
     * the IO dispatcher.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.dailyMatching()
}
