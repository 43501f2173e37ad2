/*
 * Sends an album comment edit to the server and posts the outcome to the view model's albumState
 * LiveData. The outer class moves the work onto Dispatchers.IO, and the nested worker reads the
 * stored one-time key, calls the API, splits the reply into tokens and turns the first token into
 * a success or error state.
 */
package app.viewmodel

import app.model.EditResult
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.ErrorMessage
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class ModifyAlbumCommentCoroutine(
    private val viewModel: UserViewModel,
    private val albumId: Int,
    private val comment: String,
) {
    /**
     * Suspends the caller until the worker finishes on Dispatchers.IO, which keeps the network
     * call off the calling thread.
     */
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ModifyAlbumCommentWorker(viewModel, albumId, comment).invoke()
        }
    }

    class ModifyAlbumCommentWorker(
        private val viewModel: UserViewModel,
        private val albumId: Int,
        private val comment: String,
    ) {
        suspend operator fun invoke() {
            val response =
                try {
                    val key = PreferenceStore.getString(viewModel.app, "ONETIME_KEY")
                    viewModel.api.api.modifyAlbumComment(key, albumId, comment)
                } catch (t: Throwable) {
                    Logger.d("$logId modifyAlbumComment", "onFailure " + t.message)
                    viewModel.albumState.postValue(
                        UiState.Error(
                            ErrorMessage(viewModel.app.getString(R.string.error_network), false),
                        ),
                    )
                    return
                }
            val tokens = CoroutineHelpers.parse(response.body)
            if (tokens.isNotEmpty() && tokens[0] == "SUCCESS") {
                viewModel.albumState.postValue(UiState.Success(EditResult(0)))
            } else if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                // A FAILED reply uses its second token as the message, and the message is empty if
                // that token is missing.
                viewModel.albumState.postValue(UiState.Error(ErrorMessage(tokens.getOrElse(1) { "" }, false)))
            } else {
                viewModel.albumState.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.app.getString(R.string.error_common), false),
                    ),
                )
            }
        }

        companion object {
            const val logId = "a0"
        }
    }
}
