/*
 * Keeps one Google Play Billing connection for the app and republishes its results as observable
 * data. A lifecycle owner drives it: create builds a fresh client and starts connecting, and a
 * successful setup queries owned in-app purchases. Both that query and later purchase updates pass
 * through processPurchases into purchases. SKU detail lookups fill skuDetailsMap keyed by SKU, and
 * consumePurchase suspends until the consume callback answers, while destroy ends the connection.
 */
package tokyo.grownup.connect.billing

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import app.livedata.PendingLiveData

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

import kotlinx.coroutines.CompletableDeferred

/**
 * Application-wide billing observer, obtained through getInstance. It is its own listener: setup,
 * SKU detail, purchase query and purchase update results all arrive through its listener methods.
 */
class BillingClientLifecycle(
    val application: Application
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener, PurchasesResponseListener, SkuDetailsResponseListener {

    /**
     * Each processPurchases call replaces the whole list here with one post.
     */
    val purchases =
        PendingLiveData<List<Purchase>>()
    /**
     * Filled only by successful SKU detail responses; entries are overwritten per SKU and never
     * removed, so the map grows across queries.
     */
    @JvmField
    val skuDetailsMap = HashMap<String, SkuDetails>()

    /**
     * Assigned in create, which must have run before any query, consume or destroy call touches
     * it.
     */
    lateinit var billingClient: BillingClient

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
        // Only code 0 stores results; the other listed codes are just logged in two groups, and
        // any unlisted code matches no branch and is ignored.
        when (val responseCode = billingResult.responseCode) {
            // OK
            0 -> {
                log("onSkuDetailsResponse: $responseCode ${billingResult.debugMessage}")
                // A null list on success adds nothing; a SKU returned again replaces its earlier
                // details.
                list?.forEach { skuDetails ->
                    skuDetailsMap[skuDetails.sku] = skuDetails
                }
            }
            -1, 2, 3, 4, 5, 6 -> {
                log("onSkuDetailsResponse: $responseCode ${billingResult.debugMessage}")
            }
            -2, 1, 7, 8 -> {
                log("onSkuDetailsResponse Error: $responseCode ${billingResult.debugMessage}")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // A still-ready client is ended before being replaced, so a repeated ON_CREATE does not
        // leave the old connection open.
        if (::billingClient.isInitialized && billingClient.isReady) {
            billingClient.endConnection()
        }

        val app = application.applicationContext
            ?: throw IllegalArgumentException("Please provide a valid Context.")

        // Purchase updates are reported back to this object, and pending purchases are enabled for
        // one-time products.
        billingClient = BillingClient.newBuilder(app).setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build()
        if (!billingClient.isReady) {
            // Connect to the billing service
            billingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        log("onBillingSetupFinished: $responseCode $debugMessage")
        // Only a successful setup queries purchases; on failure purchases keeps whatever value it
        // had.
        if (responseCode == 0) {
            queryPurchases()
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        log("onQueryPurchasesResponse ${billingResult.debugMessage}")
        // The response code is not checked, so the list is posted whatever the result.
        processPurchases(list)
    }

    override fun onBillingServiceDisconnected() {
        // Nothing to do when the service disconnects
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        log("onPurchasesUpdated: ${billingResult.responseCode} ${billingResult.debugMessage}")
        if (billingResult.responseCode == 0) {
            // A failed update posts nothing, while a successful one with a null list posts an
            // empty list in place of the previous one.
            if (list == null) {
                processPurchases(emptyList())
            } else {
                log("onPurchasesUpdated: $list")
                processPurchases(list)
            }
        }
    }

    // Consumable products用
    suspend fun consumePurchase(purchase: Purchase) {
        // The token comes from the raw JSON, using the key token and falling back to purchaseToken
        // when token is absent.
        val p = org.json.JSONObject(purchase.originalJson)
        val token: String? = p.optString("token", p.optString("purchaseToken"))
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }

        val consumeParams =
                ConsumeParams.newBuilder().setPurchaseToken(token)
                    .build()

        // Bridges the callback into the coroutine: the caller resumes once the consume callback
        // completes the deferred, and the result is only logged, never returned or thrown.
        val deferred = CompletableDeferred<BillingResult>()
        billingClient.consumeAsync(consumeParams) { billingResult, _ -> deferred.complete(billingResult) }

        val consumeResult = deferred.await()
        log("responseCode: ${consumeResult.responseCode} / ${consumeResult.debugMessage} / $purchase")
    }

    fun processPurchases(list: List<Purchase>) {
        log("processPurchases: ${list.size} purchase(s)")
        purchases.postValue(list)
    }

    fun queryPurchases() {
        // Does nothing before the client is connected; onBillingSetupFinished calls this once
        // setup succeeds, and results arrive in onQueryPurchasesResponse.
        if (!billingClient.isReady) {
            return
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params, this)
    }

    fun queryPurchasesAsync() = queryPurchases()

    /**
     * Copies into an ArrayList so callers can pass any List.
     */
    fun querySkuDetailsAsync(list: List<String>) = querySkuDetails(ArrayList(list))

    fun querySkuDetails(list: ArrayList<String>) { // SKU, ...
        // An empty list sends no request and leaves skuDetailsMap unchanged.
        if (list.isEmpty()) {
            return
        }

        val arr: ArrayList<String> = ArrayList(
            list
        )

        // Only in-app SKUs are requested, matching the purchase query type; results arrive in
        // onSkuDetailsResponse.
        val params = SkuDetailsParams.newBuilder().setSkusList(arr).setType(BillingClient.SkuType.INAPP).build()
        billingClient.querySkuDetailsAsync(params, this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // The singleton survives this, so a later ON_CREATE builds a new client.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    // Log output is disabled
    private fun log(message: String) {
    }

    companion object {
        @JvmField @Volatile var instance: BillingClientLifecycle? = null

        /**
         * Double-checked locking: the volatile field lets later calls skip the lock, and the
         * second check inside synchronized stops two threads each creating an instance; later
         * calls ignore their application argument.
         */
        fun getInstance(application: Application): BillingClientLifecycle =
            instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(application).also { instance = it }
            }
    }
}
