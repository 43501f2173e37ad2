/*
 * Loads one message by id on the IO dispatcher and posts the outcome to the view model's
 * threadsState. It reads a stored one-time key, sends it with the message id, a fixed 3 and page
 * 0, and maps the response list to an Information object or to an error. Request exceptions are
 * logged and reported as a network error.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.model.Information
import app.model.UiState
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

internal class InformationLoader(
    private val viewModel: MessageViewModel,
    private val messageId: Long
) {
    private val TAG = MessageViewModel::class.java.simpleName

    suspend fun load() = withContext(Dispatchers.IO) {
        runCatching {
            // The key is read from the preference store under "ONETIME_KEY", using the application
            // held by the view model.
            val userKey = viewModel.preferenceStore.getString(viewModel.myApplication, "ONETIME_KEY")

            val pagingNum = 0

            viewModel.apiService.api.getMessageById(
                userKey,
                messageId,
                3,
                pagingNum
            )
        }.fold(
            onSuccess = { response ->
                val result = response.body().result()

                if (result.isNotEmpty() && result[0] == "FAILED") {

                    // getOrElse keeps a bare "FAILED" response from throwing, and the message is
                    // then an empty string.
                    viewModel.threadsState.postValue(
                        UiState.Error(ErrorMessage(result.getOrElse(1) { "" }, false))
                    )
                } else if (result.isNotEmpty()) {

                    // Elements 3 and 4 are required, while 5, 6, 7 and 15 fall back to "" when the
                    // list is shorter. For example, a 6-element list fills the third field from
                    // element 5 and leaves the last three fields empty.
                    val news = Information(
                        result[3],
                        result[4],
                        if (result.size > 5) result[5] else "",
                        if (result.size > 6) result[6] else "",
                        if (result.size > 7) result[7] else "",
                        if (result.size > 15) result[15] else "",
                    )

                    viewModel.threadsState.postValue(UiState.Success(news))
                } else {

                    viewModel.threadsState.postValue(
                        UiState.Error(
                            ErrorMessage(viewModel.myApplication.getString(R.string.error_common), false)
                        )
                    )
                }
            },
            onFailure = {

                Logger.log("$TAG getInformation", "onFailure ${it.message}")

                viewModel.threadsState.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false)
                    )
                )
            }
        )
    }
}
