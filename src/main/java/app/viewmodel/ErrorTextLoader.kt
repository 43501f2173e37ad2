/*
 * Fetches an inspection result on the IO dispatcher and posts it to the view model's state as a
 * success carrying an Inspection or as an error message. The first element of the response list
 * picks the branch. A thrown request exception becomes a network error.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.model.Inspection
import app.model.UiState
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class ErrorTextLoader(
    private val viewModel: RegistrationDeniedViewModel,
    private val enabled: Boolean
) {
    private val TAG = RegistrationDeniedViewModel::class.java.simpleName

    suspend fun load() = withContext(Dispatchers.IO) {
        runCatching {
            // The constructor flag is sent as 1 when enabled and 0 otherwise.
            viewModel.repository.api.inspectNothing(if (enabled) 1 else 0)
        }.fold(onSuccess = {
            val result = it.body().result()

            if (result.isNotEmpty() && result[0] == "SUCCESS") {
                val inspection = Inspection(
                    result[1].trim()
                )

                viewModel.state.postValue(
                    UiState.Success(inspection)
                )
            } else if (result.isEmpty() || result[0] != "FAILED") {
                // An empty list, or a first element other than "SUCCESS" or "FAILED", falls back
                // to the generic error text.
                viewModel.state.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.myApplication.getString(R.string.error_common), false)
                    )
                )
            } else {
                // Only "FAILED" reaches here, so the server's own second element is shown as the
                // message.
                viewModel.state.postValue(
                    UiState.Error(
                        ErrorMessage(result[1], false)
                    )
                )
            }
        }, onFailure = {
            Logger.log("$TAG getErrorText", "onFailure ${it.message}")
            viewModel.state.postValue(
                UiState.Error(
                    ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false)
                )
            )
        })
    }
}
