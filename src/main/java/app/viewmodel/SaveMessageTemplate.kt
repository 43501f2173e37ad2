package app.viewmodel

import app.model.ErrorMessage
import app.util.CoroutineHelpers
import app.model.SaveResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

/**
 * Saves a message template through the API with the stored one-time key and reports the outcome on
 * albumState, off the main thread.
 */
suspend fun MyUserViewModel.saveMessageTemplate(title: String, body: String, category: String) {
    withContext(Dispatchers.IO) {
        val result = runCatching {
            // Reading the key inside runCatching means a failure here is also reported as a
            // network error.
            val key = prefs.get(app, "ONETIME_KEY")
            api.api.saveMessageTemplate(key, title, body, category)
        }
        if (result.isSuccess) {
            val fields = CoroutineHelpers.parse(result.getOrThrow().body())
            if (fields.isNotEmpty() && fields[0] == "SUCCESS") {
                albumState.postValue(UiState.Success(SaveResult()))
            } else if (fields.isNotEmpty() && fields[0] == "FAILED") {
                // Uses the reply's second field as the message, or an empty one if the reply has
                // only FAILED.
                albumState.postValue(UiState.Error(error = ErrorMessage(fields.getOrElse(1) { "" }, false)))
            } else {
                albumState.postValue(UiState.Error(error = ErrorMessage(app.getString(R.string.error_common), false)))
            }
        }
        result.onFailure {
            albumState.postValue(UiState.Error(error = ErrorMessage(app.getString(R.string.error_network), false)))
        }
    }
}
