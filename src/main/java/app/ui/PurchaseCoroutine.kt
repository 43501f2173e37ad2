/*
 * Consumes a purchase on the activity's lifecycle scope, so destroying the activity cancels the
 * work.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import tokyo.grownup.connect.view.ui.MainActivity

fun MainActivity.consumePurchase(purchase: Purchase) = lifecycleScope.launch {
    billingClientLifecycle.consumePurchase(purchase)
}
