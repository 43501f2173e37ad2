package app.viewmodel

import androidx.activity.e_2
import androidx.activity.m_2
import app.model.ErrorMessage
import app.model.OpenPresentResult
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

internal class PresentOpener(
    private val viewModel: PointPresentViewModel
) {
    suspend fun openPresent(presentId: Long) {
        withContext(Dispatchers.IO) {
            OpenStep(presentId).load()
        }
    }

    private inner class OpenStep(private val presentId: Long) {
        suspend fun load() {
            // If the key lookup or the request throws, the error is reported as a network error.
            runCatching {
                val onetimeKey = viewModel.userStore.get(viewModel.application, "ONETIME_KEY")
                viewModel.repository.api.openPresent(
                    onetimeKey,
                    presentId
                )
            }.onSuccess {
                val lData = m_2.p(it.body())
                // A success needs "SUCCESS" and a second field that m_2.B accepts. That field
                // becomes the OpenPresentResult value.
                if (lData.isNotEmpty() && lData[0] == "SUCCESS" && m_2.B(lData[1])) {
                    viewModel.statusFlow.postValue(
                        UiState.Success(
                            OpenPresentResult(
                                lData[1].toInt()
                            )
                        )
                    )
                } else if (lData.isNotEmpty() && lData[0] == "FAILED") {
                    // A "FAILED" reply carries its message in the second field.
                    val errorMessage = ErrorMessage(
                        message = lData[1],
                        isThrowable = false
                    )
                    viewModel.statusFlow.postValue(UiState.Error(errorMessage))
                } else {
                    // Any other reply, including "SUCCESS" with a second field that m_2.B rejects,
                    // gets the common error.
                    val errorMessage = ErrorMessage(
                        message = viewModel.application.getString(R.string.error_common),
                        isThrowable = false
                    )
                    viewModel.statusFlow.postValue(UiState.Error(errorMessage))
                }
            }.onFailure {
                e_2.p(it, StringBuilder("onFailure "), "tag", "p0 deleteMessage", "message")
                val error = ErrorMessage(
                    message = viewModel.application.getString(R.string.error_network),
                    isThrowable = false
                )
                viewModel.statusFlow.postValue(UiState.Error(error))
            }
        }
    }
}
