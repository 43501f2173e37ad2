/*
 * Asks the server whether the action identified by pointId may go ahead, and reports the outcome
 * on state. The call runs on an IO dispatcher inside viewModelScope and is authenticated with the
 * stored one-time key. The reply body is split into fields, and the first field names a
 * ResponseType. A SUCCESS reply with 0 posts a ChatMenuAction for pointId, and any other number
 * hands off to usePoint. FAILED posts the server's own text, and anything else, or a thrown
 * exception, posts a common or network error string.
 */
package app.viewmodel

import app.model.ChatMenuAction
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import tokyo.grownup.connect.R

fun PointViewModel.getActionPoint(pointId: Int, pointAmount: Int) {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                // postValue is used throughout because this block runs on an IO thread rather than
                // the main thread.
                val oneTimeKey = preferenceStore.getString(myApplication, "ONETIME_KEY")
                repository.api.getActionPoint(
                    oneTimeKey,
                    pointId,
                    pointAmount
                )
            }.onSuccess { apiResponse ->
                val fields = apiResponse.body().splitResult()

                when {
                    // The second field must be numeric before toInt is called, so a SUCCESS reply
                    // whose second field is not a number falls through to the common error branch.
                    fields.isNotEmpty() && fields[0] == ResponseType.SUCCESS.name && fields[1].isNumeric() -> {
                        // Zero means no further step is needed. Any other value, for example 5,
                        // becomes the second argument to usePoint, along with the same pointId and
                        // pointAmount.
                        when (val sep = fields[1].toInt()) {
                            0 -> {
                                state.postValue(UiState.Success(ChatMenuAction(pointId)))
                            }
                            else -> {
                                usePoint(pointId, sep, pointAmount)
                            }
                        }
                    }
                    // This branch needs a second field so the server's error text can be shown
                    // verbatim.
                    fields.size > 1 && fields[0] == ResponseType.FAILED.name -> {
                        state.postValue(UiState.Error(ErrorMessage(fields[1], false)))
                    }
                    else -> {
                        state.postValue(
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
                val tag = PointViewModel.TAG + " getActionPoint"
                val message = "onFailure: "
                e.logFailure(tag, message)
                // Any exception from reading the key or making the API call lands here and is
                // reported as a network error, whatever its actual cause.
                state.postValue(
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
