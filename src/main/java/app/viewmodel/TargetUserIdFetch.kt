/*
 * Looks up the user behind a given message and, on success, passes that numeric id to report. The
 * call runs on an IO dispatcher in viewModelScope and uses the stored one-time key. Other outcomes
 * are posted to actionState: the server's text for FAILED, a common error for malformed replies,
 * and a network error when the call throws.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

fun UserViewModel2.getTargetUserIdFromMessageId(messageId: Long) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                val oneTimeKey = preferenceStore.getString(myApplication, "ONETIME_KEY")
                repository.api.getTargetUserIdFromMessageId(oneTimeKey, messageId)
            }.onSuccess { apiResponse ->
                val fields = apiResponse.body().splitResult()

                when {
                    // FAILED is checked first, and both checked branches require at least two
                    // fields before reading the second.
                    fields.size > 1 && fields[0] == ResponseType.FAILED.name -> {
                        actionState.postValue(UiState.Error(ErrorMessage(fields[1], false)))
                    }
                    // The second field is converted with toInt only after isNumeric passes. For
                    // example, SUCCESS with 4021 calls report(4021).
                    fields.size > 1 && fields[0] == ResponseType.SUCCESS.name && fields[1].isNumeric() -> {
                        report(fields[1].toInt())
                    }
                    else -> {
                        // Covers an empty reply, an unrecognised first field, a single-field
                        // reply, or a non-numeric second field.
                        actionState.postValue(
                            UiState.Error(
                                ErrorMessage(
                                    myApplication.getString(
                                        R.string.error_common
                                    ), false
                                )
                            )
                        )
                    }
                }
            }.onFailure { e ->
                val tag = UserViewModel.LOG_ID + " getTargetUserIdFromMessageId"
                val message = "onFailure "
                e.logFailure(tag, message)
                // Thrown exceptions, including one raised while reading the key, are shown as a
                // network error.
                actionState.postValue(
                    UiState.Error(
                        ErrorMessage(
                            myApplication
                                .getString(R.string.error_network), false
                        )
                    )
                )
            }
        }
    }
}
