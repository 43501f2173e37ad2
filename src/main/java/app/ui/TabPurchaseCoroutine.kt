/*
 * Consumes the purchase held by a success UiState. Any other state or data type fails the casts
 * inside the launched coroutine.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.model.PurchaseResult
import app.model.UiState
import kotlinx.coroutines.launch
import tokyo.grownup.connect.view.ui.MainActivity

fun MainActivity.consumePurchase(uiState: UiState<*>) = lifecycleScope.launch {
    billingClientLifecycle.consumePurchase(((uiState as UiState.Success<*>).data as PurchaseResult).purchase)
}
