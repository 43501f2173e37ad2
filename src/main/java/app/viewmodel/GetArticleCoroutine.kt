/*
 * Fetches one article on the IO dispatcher and reports the outcome through the view model's state
 * as either a success or an error UI state. CoroutineHelpers.parse splits the raw response data
 * into a list. Its first element picks the branch and its second carries the article or the
 * message. A thrown exception becomes a network error instead.
 */
package app.viewmodel

import tokyo.grownup.connect.R
import app.model.ArticleResult
import app.model.ErrorMessage
import app.model.UiState
import app.util.CoroutineHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getArticle(
    stateViewModel: ArticleViewModel,
    articleId: Int
) {

    // postValue is used for every state update because this block runs on an IO thread.
    withContext(Dispatchers.IO) {
        val result = try {
            stateViewModel.repository.api.getUnAuthArticle(
                "ja", articleId
            )
        } catch (e: Throwable) {
            // Tag and message are built but not logged
            val tag = ArticleViewModel::class.java.simpleName + " getArticle"
            val message = "onFailure: " + e.message
            stateViewModel.state.postValue(
                UiState.Error(
                    ErrorMessage(
                        stateViewModel.myApplication.getString(R.string.error_network),
                        false
                    )
                )
            )
            // Returning from withContext skips parsing, so the network error is the only state
            // posted for this call.
            return@withContext
        }

        val s = result.data

        val list = CoroutineHelpers.parse(s)
        // A first element of "SUCCESS" wraps the second element as the article result, while
        // "FAILED" shows the second element as the error text.
        if (list.isNotEmpty() && list[0] == "SUCCESS") {
            stateViewModel.state.postValue(
                UiState.Success(
                    ArticleResult(
                        list[1]
                    )
                )
            )
        } else if (list.isNotEmpty() && list[0] == "FAILED") {
            stateViewModel.state.postValue(
                UiState.Error(
                    ErrorMessage(
                        list[1], false
                    )
                )
            )
        } else {
            // An empty list, or any other first element, falls back to the common error string.
            stateViewModel.state.postValue(
                UiState.Error(
                    ErrorMessage(
                        stateViewModel.myApplication.getString(R.string.error_common),
                        false
                    )
                )
            )
        }
    }
}
