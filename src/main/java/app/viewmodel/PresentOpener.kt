/*
 * Asks the server to open one present by its id and reports the outcome through the view model's
 * statusFlow. openPresent moves to the IO dispatcher and runs a new OpenStep. OpenStep reads the
 * one-time key from the view model's userStore, sends it with the id to readCoinMessage, and
 * parses the reply body. The outcomes are a Success carrying the number from the reply, an Error
 * with the server's own text, or an Error with the common or network string.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.util.Logger
import app.util.CoroutineHelpers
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
            // Only the key lookup and the request sit inside runCatching. An exception thrown by
            // either one goes to onFailure, but exceptions raised while handling the reply inside
            // onSuccess are not caught here.
            runCatching {
                val onetimeKey = viewModel.userStore.get(viewModel.myApplication, "ONETIME_KEY")
                viewModel.repository.api.readCoinMessage(
                    onetimeKey,
                    presentId
                )
            }.onSuccess {
                val lData = CoroutineHelpers.parse(it.body())
                // A success needs "SUCCESS" and a second field that isNumeric accepts. That field
                // becomes the OpenPresentResult value.
                if (lData.size > 1 && lData[0] == "SUCCESS" && CoroutineHelpers.isNumeric(lData[1])) {
                    viewModel.statusFlow.postValue(
                        UiState.Success(
                            OpenPresentResult(
                                lData[1].toInt()
                            )
                        )
                    )
                } else if (lData.isNotEmpty() && lData[0] == "FAILED") {
                    // A reply parsed to just ["FAILED"] still works, because getOrElse gives an
                    // empty message instead of an index error.
                    val errorMessage = ErrorMessage(
                        lData.getOrElse(1) { "" },
                        false
                    )
                    viewModel.statusFlow.postValue(UiState.Error(errorMessage))
                } else {
                    // Any other reply, including "SUCCESS" with a second field that isNumeric rejects,
                    // gets the common error.
                    val errorMessage = ErrorMessage(
                        viewModel.myApplication.getString(R.string.error_common),
                        false
                    )
                    viewModel.statusFlow.postValue(UiState.Error(errorMessage))
                }
            }.onFailure {
                Logger.d("p0 deleteMessage", "onFailure " + it.message)
                val error = ErrorMessage(
                    viewModel.myApplication.getString(R.string.error_network),
                    false
                )
                viewModel.statusFlow.postValue(UiState.Error(error))
            }
        }
    }
}
