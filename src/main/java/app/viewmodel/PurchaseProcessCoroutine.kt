/*
 * Sends a billing Purchase to the server to be consumed and posts the result to the billing view
 * model's events LiveData. The outer class runs the nested worker on Dispatchers.IO. The worker
 * sends the stored one-time key along with the purchase's original JSON and its signature, then
 * turns the token reply into a PurchaseResult or an error.
 */
package app.viewmodel

import app.model.ErrorMessage
import app.util.Logger
import app.util.CoroutineHelpers
import app.model.PurchaseResult
import app.model.UiState
import app.util.PreferenceStore
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseProcessCoroutine(
    private val viewModel: BillingViewModel,
    private val purchase: Purchase,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            PurchaseProcessWorker(viewModel, purchase).invoke()
        }
    }

    class PurchaseProcessWorker(
        private val viewModel: BillingViewModel,
        private val purchase: Purchase,
    ) {
        suspend operator fun invoke() {
            val response =
                try {
                    val key = PreferenceStore.getString(viewModel.application, "ONETIME_KEY")
                    viewModel.repository.api.consumeAndroidPurchase(key, purchase.originalJson, purchase.signature)
                } catch (t: Throwable) {
                    // A failed call is reported with the common error text, the same text used for
                    // an unrecognized reply.
                    Logger.d("d purchaseProcess", "onFailure " + t.message)
                    viewModel.events.postValue(
                        UiState.Error(
                            ErrorMessage(
                                viewModel.application.getString(tokyo.grownup.connect.R.string.error_common),
                                false,
                            ),
                        ),
                    )
                    // The early return skips the reset at the end, so this path clears the flag
                    // itself.
                    viewModel.initialized = false
                    return
                }
            val tokens = CoroutineHelpers.parse(response.body)
            // A success needs at least five tokens. For example, SUCCESS, 10, 20, 30, 1 gives a
            // PurchaseResult with 10, 20, 30 and true, and any last token other than "1" gives
            // false.
            if (tokens.isNotEmpty() && tokens[0] == "SUCCESS" && tokens.size > 4) {
                viewModel.events.postValue(
                    UiState.Success(
                        PurchaseResult(
                            purchase,
                            Integer.parseInt(tokens[1]),
                            Integer.parseInt(tokens[2]),
                            Integer.parseInt(tokens[3]),
                            tokens[4] == "1",
                        ),
                    ),
                )
            } else if (tokens.isNotEmpty() && tokens[0] == "FAILED") {
                viewModel.events.postValue(UiState.Error(ErrorMessage(tokens.getOrElse(1) { "" }, false)))
            } else {
                viewModel.events.postValue(
                    UiState.Error(
                        ErrorMessage(viewModel.application.getString(tokyo.grownup.connect.R.string.error_common), false),
                    ),
                )
            }
            // Every path that reaches this point, whether success or error, ends with the flag
            // cleared.
            viewModel.initialized = false
        }
    }
}
