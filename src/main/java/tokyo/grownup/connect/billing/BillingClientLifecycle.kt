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

import m4.a5_2

import n1.b_2
import n1.c_2
import n1.d
import n1.g_2
import n1.h_2
import n1.i_2
import n1.k_2
import n1.m_2
import n1.p_2
import n1.q_2
import n1.t_2
import n1.v_2

/**
 * Application-wide billing observer, obtained through getInstance. It is its own listener: setup,
 * SKU detail, purchase query and purchase update results all arrive through d, c, e and h.
 */
class BillingClientLifecycle(
    val application: Application
) : LifecycleObserver, h_2, b_2, i_2, g_2 {

    val purchases =
        PendingLiveData<List<Purchase>>()
    val skuDetailsMap = HashMap<String, SkuDetails>()

    lateinit var billingClient: com.android.billingclient.api.a_2

    /**
     * Only response code 0 fills skuDetailsMap, keyed by productId. A repeated productId
     * overwrites the older entry, and entries from earlier calls stay. The other listed codes are
     * only logged, and unlisted codes do nothing.
     */
    override fun c(billingResult: c_2, list: ArrayList<SkuDetails>?) {
        when (val responseCode = billingResult.a) {
            // OK
            0 -> {
                log("onSkuDetailsResponse: $responseCode ${billingResult.b}")
                list?.forEach { skuDetails ->
                    skuDetailsMap[skuDetails.b.optString("productId")] = skuDetails
                }
            }
            -1, 2, 3, 4, 5, 6 -> {
                log("onSkuDetailsResponse: $responseCode ${billingResult.b}")
            }
            -2, 1, 7, 8 -> {
                log("onSkuDetailsResponse Error: $responseCode ${billingResult.b}")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Closes any client left from an earlier create before replacing it, so two clients are
        // never kept alive at once.
        if (::billingClient.isInitialized && billingClient.b()) {
            billingClient.a()
        }

        val app = application.applicationContext
            ?: throw IllegalArgumentException("Please provide a valid Context.")

        billingClient = com.android.billingclient.api.b_2(true, app, this)
        if (!billingClient.b()) {
            // Connect to the billing service
            val client = billingClient as com.android.billingclient.api.b_2
            val result: c_2
            if (client.b()) {
                d4.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.")
                result = n1.n.h
            } else if (client.a == 1) {
                d4.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.")
                result = n1.n.c
            } else if (client.a == 3) {
                d4.i_2.f(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                result = n1.n.i
            } else {
                // The state is set to 1 before binding, so a second call made while binding is
                // under way takes the "already connecting" branch.
                client.a = 1
                val broadcastManager = client.d
                val updatesReceiver = broadcastManager.b as q_2
                val context = broadcastManager.a as Context
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The flag makes sure the purchases-updated receiver is registered only once per
                // client.
                if (!updatesReceiver.b) {
                    context.registerReceiver(updatesReceiver.c.b as q_2, filter)
                    updatesReceiver.b = true
                }
                d4.i_2.e("BillingClient", "Starting in-app billing setup.")
                client.g = m_2(client, this)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        val message: String
                        // Only binds when the resolved service belongs to com.android.vending and
                        // has a class name.
                        if ("com.android.vending" == packageName && name != null) {
                            val componentName = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = componentName
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            if (client.e.bindService(bindIntent, client.g, Context.BIND_AUTO_CREATE)) {
                                d4.i_2.e("BillingClient", "Service was bonded successfully.")
                                // Returns without calling d. The setup result then arrives through
                                // m_2, which was built with this as its listener.
                                return
                            }
                            message = "Connection to Billing service is blocked."
                        } else {
                            message = "The device doesn't have valid Play Store."
                        }
                        d4.i_2.f("BillingClient", message)
                    }
                }
                // Resets the state to 0 after a failed bind, so a later create can try again
                // instead of being stuck at 1.
                client.a = 0
                d4.i_2.e("BillingClient", "Billing service unavailable on device.")
                result = n1.n.b
            }
            // Results decided here are reported through the same d callback as a bound setup.
            d(result)
        }
    }

    override fun d(billingResult: c_2) {
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        log("onBillingSetupFinished: $responseCode $debugMessage")
        // Purchases are queried only after a successful setup.
        if (responseCode == 0) {
            queryPurchases()
        }
    }

    override fun e(billingResult: c_2, list: List<Purchase>) {
        log("onQueryPurchasesResponse ${billingResult.b}")
        processPurchases(list)
    }

    override fun g() {
        // Nothing to do when the service disconnects
    }

    override fun h(billingResult: c_2, list: ArrayList<Purchase>?) {
        log("onPurchasesUpdated: ${billingResult.a} ${billingResult.b}")
        // Non-zero updates are dropped. A null list is posted as an empty list, so observers still
        // get a value.
        if (billingResult.a == 0) {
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
        val p = purchase.c
        val token: String? = p.optString("token", p.optString("purchaseToken"))
        if (token == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }

        val consumeParams =
                d()
        consumeParams.a = token

        val client = billingClient as com.android.billingclient.api.b_2
        val deferred = u7.n<n1.f_2>(null)
        val listener = n1.a_2(deferred)
        if (!client.b()) {
            // On every path the listener gets a result, either here, from the task passed to e, or
            // from client.d() when e returns null. The deferred it wraps is then read below.
            listener.a(n1.n.i, consumeParams.a)
        } else if (client.e(t_2(client, consumeParams, listener), 30000L, v_2(1, listener, consumeParams), client.c()) == null) {
            listener.a(client.d(), consumeParams.a)
        }

        val consumeResult = deferred.h()
        log("responseCode: ${consumeResult.a.a} / ${consumeResult.a.b} / $purchase")
    }

    fun processPurchases(list: List<Purchase>) {
        log("processPurchases: ${list.size} purchase(s)")
        purchases.postValue(list)
    }

    fun queryPurchases() {
        // Returns without any callback, so purchases gets no new value while the client is not
        // ready.
        if (!billingClient.b()) {
            return
        }
        val client = billingClient as com.android.billingclient.api.b_2
        val result: c_2
        if (!client.b()) {
            result = n1.n.i
        } else if (TextUtils.isEmpty("inapp")) {
            d4.i_2.f("BillingClient", "Please provide a valid product type.")
            result = n1.n.e
        } else {
            if (client.e(com.android.billingclient.api.e_2(client, this), 30000L, k_2(1, this), client.c()) != null) {
                return
            }
            result = client.d()
        }
        // A query that cannot start still goes through e, so purchases receives a post.
        e(result, d4.b_2.s)
    }

    fun querySkuDetails(list: ArrayList<String>) { // SKU, ...
        // An empty list makes no request and calls c with nothing.
        if (list.isEmpty()) {
            return
        }

        // Works on a copy, so changes the caller makes to the list later do not affect this loop.
        val arr: ArrayList<String> = ArrayList(
            list
        )

        val client = billingClient as com.android.billingclient.api.b_2
        val result: c_2
        if (!client.b()) {
            result = n1.n.i
        } else if (!TextUtils.isEmpty("inapp")) {
            val skuList = ArrayList<p_2>()
            for (sku in arr) {
                // validate sku
                if (TextUtils.isEmpty(sku)) throw IllegalArgumentException("SKU must be set.")
                val skuDetailsParams = p_2(sku)
                skuList.add(skuDetailsParams)
            }

            if (client.e(a5_2(client, "inapp", skuList, this), 30000L, n1.w(0, this), client.c()) != null) {
                return
            }
            result = client.d()
        } else {
            d4.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
            result = n1.n.d
        }
        c(result, null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // create must have run first; billingClient is lateinit.
        if (billingClient.b()) {
            billingClient.a()
        }
    }

    // Log output is disabled
    private fun log(message: String) {
    }

    companion object {
        @Volatile private var instance: BillingClientLifecycle? = null

        /**
         * Double-checked locking. The first Application passed wins, and later arguments are
         * ignored.
         */
        fun getInstance(application: Application): BillingClientLifecycle =
            instance ?: synchronized(this) {
                instance ?: BillingClientLifecycle(application).also { instance = it }
            }
    }
}
