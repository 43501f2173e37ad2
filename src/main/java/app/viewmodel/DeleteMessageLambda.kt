/*
 * Deletes one message thread on the server and reports the outcome through the view model's
 * sendState. The outer invoke moves the work onto the IO dispatcher and hands it to the nested
 * class. The nested class reads the one-time key from session preferences and calls deleteMessages
 * with the thread's id and type. It then maps the parsed reply to an Error or Success state.
 */
package app.viewmodel

import app.model.DeleteMessageResult
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ErrorMessage
import app.model.MessageThread
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import tokyo.grownup.connect.R

class DeleteMessageLambda(
    private val viewModel: MessageViewModel,
    private val message: MessageThread
) {
    suspend fun invoke() = withContext(Dispatchers.IO) {
        DeleteMessageResultLambda(viewModel, message).invoke()
    }

    class DeleteMessageResultLambda(
        private val viewModel: MessageViewModel,
        private val message: MessageThread
    ) {
        suspend fun invoke() {
            val response: Response<String>

            try {
                val key = viewModel.sessionPrefs.getString(viewModel.myApplication, "ONETIME_KEY")
                response = viewModel.apiService.api.deleteMessages(
                    key,
                    message.messageId,
                    message.messageType
                )
            } catch (e: Throwable) {
                Logger.d("z" + " deleteMessage", "onFailure " + e.message)
                viewModel.sendState.postValue(UiState.Error(ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false)))
                // Returning here means response is always assigned below, and any exception, not
                // only an IO one, is reported as the network error.
                return
            }

            val line = CoroutineHelpers.parse(response.body())

            if (line.isEmpty()) {
                viewModel.sendState.postValue(UiState.Error(ErrorMessage(viewModel.myApplication.getString(R.string.error_common), false)))
            } else if (line[0] == "FAILED") {
                viewModel.sendState.postValue(UiState.Error(ErrorMessage(line.getOrElse(1) { "" }, false)))
            } else {
                // Any first field other than FAILED counts as success.
                viewModel.sendState.postValue(UiState.Success(DeleteMessageResult(0)))
            }
        }
    }
}
