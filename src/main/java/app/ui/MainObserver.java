/*
 * One Observer class serves three MainActivity streams, chosen by the type given at construction.
 * Type 0 expects a Boolean that shows or hides the home icon. Type 1 expects a list of ProductId
 * objects and starts an asynchronous SKU details query for their IDs. Every other type expects a
 * UiState from the purchase flow, which shows or hides the banner and, on a purchase, shows a
 * points dialog. That branch also logs AppsFlyer events for each SKU, using prices cached in
 * BillingClientLifecycle's skuDetailsMap, then refreshes user data and consumes the purchase.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONObject;

import app.binding.ActivityMainBinding;
import app.dialog.AlertDialogFragment;
import app.model.ProductId;
import app.model.PurchaseResult;
import app.model.UiState;
import app.viewmodel.LoginViewModel;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import tokyo.grownup.connect.R;
import tokyo.grownup.connect.billing.BillingClientLifecycle;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class MainObserver implements Observer
{
    /**
     * Chooses the branch in onChanged. Any value other than 0 or 1 takes the UiState branch, so
     * the observed data must match the type given here.
     */
    public final int type;
    public final MainActivity activity;

    public MainObserver(final MainActivity mainActivity, final int type) {
        super();
        this.type = type;
        this.activity = mainActivity;
    }
    
    /**
     * The value is cast without checks, so data of the wrong type for this observer's type throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final int zero = 0;
        final MainActivity activity = this.activity;
        EmptyCoroutineContext emptyContext = null;
        switch (type) {
            case 0: {
                final Boolean b = (Boolean)o;
                final int zeroIndex = MainActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final ActivityMainBinding binding = activity.binding;
                // binding is a late-initialized field; reading it before MainActivity assigns it
                // throws UninitializedPropertyAccessException rather than a NullPointerException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(b, "it");
                // 8 is View.GONE and 0 is View.VISIBLE, so true shows the home icon and false
                // removes it from the layout.
                final int visibility = !b.booleanValue() ? 8 : zero;
                binding.homeIcon.setVisibility(visibility);
                return;
            }
            case 1: {
                final List list = (List)o;
                final int zeroIndex = MainActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the productId strings are collected; an empty list still starts a query,
                // with no IDs.
                final ArrayList productIds = new ArrayList();
                Intrinsics.checkNotNullExpressionValue(list, "it");
                for (final ProductId productId : (List<ProductId>)list) {
                    productIds.add(productId.productId);
                }
                final BillingClientLifecycle billingClientLifecycle = activity.billingClientLifecycle;
                if (billingClientLifecycle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                    throw null;
                }
                billingClientLifecycle.querySkuDetailsAsync(productIds);
                return;
            }
            default: {
                final UiState uiState = (UiState)o;
                final int zeroIndex = MainActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Loading shows the banner, and Success and Error both hide it. Any other UiState
                // subtype changes nothing.
                if (uiState instanceof UiState.Loading) {
                    activity.showBanner();
                }
                else if (uiState instanceof UiState.Success) {
                    activity.hideBanner();
                    final UiState.Success success = (UiState.Success)uiState;
                    final Object data = success.data;
                    if (data instanceof PurchaseResult) {
                        // The dialog, the analytics events and the refresh run only when points
                        // were added. consumePurchase below still runs for every PurchaseResult,
                        // including one whose addPoint is zero.
                        if (((PurchaseResult)data).addPoint > 0) {
                            activity.getMessageViewModel().loadLoginUserData();
                            final int version = AlertDialogFragment.DEFAULT_VERSION;
                            final String title = activity.getString(R.string.title_billing);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_billing)");
                            final Object[] array = new Object[1];
                            final PurchaseResult purchaseResult = (PurchaseResult)success.data;
                            array[0] = purchaseResult.addPoint;
                            final String message = activity.getString(R.string.dialog_billing_result, array);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo\u2026esult, it.model.addPoint)");
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(title, message).show(activity.getSupportFragmentManager(), "");
                            final Purchase purchase = purchaseResult.purchase;
                            Intrinsics.checkNotNullExpressionValue(purchase.getSkus().toString(), "it.model.purchase.skus.toString()");
                            // Logs one AppsFlyer event per non-null SKU, named after the SKU
                            // itself, with af_content_id. Revenue and currency are added only when
                            // cached details exist.
                            for (final String sku : purchase.getSkus()) {
                                if (sku != null) {
                                    final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    hashMap.put("af_content_id", sku);
                                    final BillingClientLifecycle billingClientLifecycle = activity.billingClientLifecycle;
                                    if (billingClientLifecycle == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                                        throw null;
                                    }
                                    final HashMap<String, SkuDetails> skuDetailsMap = billingClientLifecycle.skuDetailsMap;
                                    SkuDetails skuDetails;
                                    // A SKU missing from the cache leaves skuDetails null, so its
                                    // event is logged without af_revenue or af_currency.
                                    if (skuDetailsMap.containsKey(sku)) {
                                        skuDetails = skuDetailsMap.get(sku);
                                    }
                                    else {
                                        skuDetails = null;
                                    }
                                    if (skuDetails != null) {
                                        // Integer division drops the fraction: 1,500,000 micros
                                        // gives 1, and 120,000,000 micros gives 120.
                                        hashMap.put("af_revenue", skuDetails.getPriceAmountMicros() / 1000000L);
                                        final String currency = skuDetails.getPriceCurrencyCode();
                                        Intrinsics.checkNotNullExpressionValue(currency, "skuDetails.priceCurrencyCode");
                                        hashMap.put("af_currency", currency);
                                    }
                                    AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), sku, hashMap);
                                }
                            }
                            // A single aggregate event with no parameters follows the per-SKU
                            // events.
                            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "purchase_all", null);
                            activity.getUserViewModel().refresh();
                        }
                        // Runs for any Success whose data is a PurchaseResult; Success with other
                        // data only hides the banner.
                        TabPurchaseCoroutineKt.consumePurchase(activity, uiState);
                    }
                }
                else if (uiState instanceof UiState.Error) {
                    activity.hideBanner();
                    final int version = AlertDialogFragment.DEFAULT_VERSION;
                    // The error message is shown in an alert without a title.
                    AlertDialogFragment.AlertDialogFactory.newInstance(((UiState.Error)uiState).error.message).show(activity.getSupportFragmentManager(), "");
                }
                return;
            }
        }
    }
}
