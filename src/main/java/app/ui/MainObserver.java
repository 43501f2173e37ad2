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

import continuation.ContinuationKeys;
import continuation.EmptyCoroutineContext;

import runtime.Intrinsics;

import coroutine.AbstractCoroutine;
import coroutine.CoroutineContextUtils;
import coroutine.Dispatchers;
import coroutine.JobElement;
import coroutine.JobImpl;
import coroutine.LazyCoroutine;
import coroutine.StandaloneCoroutine;

import tokyo.grownup.connect.R;
import tokyo.grownup.connect.billing.BillingClientLifecycle;
import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * One observer class serves three streams, chosen by type. Type 0 takes a Boolean, type 1 a
 * product list, and any other value a UiState. A wrong type mapping causes a ClassCastException.
 */
public final class MainObserver implements Observer
{
    public final int type;
    public final MainActivity activity;

    public MainObserver(final MainActivity mainActivity, final int type) {
        super();
        this.type = type;
        this.activity = mainActivity;
    }
    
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
                Intrinsics.f("this$0", activity);
                final ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.e("it", b);
                // 8 is View.GONE and 0 is View.VISIBLE.
                final int visibility = !b.booleanValue() ? 8 : zero;
                binding.homeIcon.setVisibility(visibility);
                return;
            }
            case 1: {
                final List list = (List)o;
                final int zeroIndex = MainActivity.ZERO_INDEX;
                Intrinsics.f("this$0", activity);
                final ArrayList productIds = new ArrayList();
                Intrinsics.e("it", list);
                // Only the id strings are queried. billingClientLifecycle must be initialized by
                // then, or an uninitialized property exception is thrown.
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
                Intrinsics.f("this$0", activity);
                // Loading shows the banner. Success and Error hide it, and any other state changes
                // nothing.
                if (uiState instanceof UiState.Loading) {
                    activity.showBanner();
                }
                else if (uiState instanceof UiState.Success) {
                    activity.hideBanner();
                    final UiState.Success success = (UiState.Success)uiState;
                    final Object data = success.data;
                    if (data instanceof PurchaseResult) {
                        // The reload, dialog and tracking only run when points were added. The
                        // coroutine below still launches for any PurchaseResult.
                        if (((PurchaseResult)data).addPoint > 0) {
                            ((LoginViewModel)activity.messageViewModel.getValue()).loadLoginUserData();
                            final int version = AlertDialogFragment.DEFAULT_VERSION;
                            final String title = activity.getString(R.string.title_billing);
                            Intrinsics.e("getString(R.string.title_billing)", title);
                            final Object[] array = new Object[1];
                            final PurchaseResult purchaseResult = (PurchaseResult)success.data;
                            array[0] = purchaseResult.addPoint;
                            final String message = activity.getString(R.string.dialog_billing_result, array);
                            Intrinsics.e("getString(R.string.dialo\u2026esult, it.model.addPoint)", message);
                            AlertDialogFragment.AlertDialogFactory.newInstanceWithTitle(title, message).i0(activity.A(), "");
                            final Purchase purchase = purchaseResult.purchase;
                            Intrinsics.e("it.model.purchase.skus.toString()", purchase.getSkus().toString());
                            // One event is logged per non-null sku, named after the sku.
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
                                    // A sku with no cached details is still logged, just without
                                    // revenue or currency.
                                    if (skuDetailsMap.containsKey(sku)) {
                                        skuDetails = skuDetailsMap.get(sku);
                                    }
                                    else {
                                        skuDetails = null;
                                    }
                                    if (skuDetails != null) {
                                        final JSONObject json = skuDetails.b;
                                        // Micros are divided by one million with integer division.
                                        // For example, 1,220,000,000 gives 1220, and 990,000 gives
                                        // 0.
                                        hashMap.put("af_revenue", json.optLong("price_amount_micros") / 1000000L);
                                        final String currency = json.optString("price_currency_code");
                                        Intrinsics.e("skuDetails.priceCurrencyCode", currency);
                                        hashMap.put("af_currency", currency);
                                    }
                                    AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), sku, hashMap);
                                }
                            }
                            // The aggregate event is logged once, after all per-sku events.
                            AppsFlyerLib.getInstance().logEvent(activity.getApplicationContext(), "purchase_all", null);
                            activity.getUserViewModel().refresh();
                        }
                        // Launches the follow-up work on a new scope built from the IO dispatcher and a fresh job.
                        final kotlinx.coroutines.scheduling.b_2 io = Dispatchers.IO;
                        CoroutineContext scopeContext = io;
                        // A new job is added only if the IO dispatcher context has none, so the
                        // scope gets its own job.
                        if (io.get(JobElement.Key.INSTANCE) == null) {
                            scopeContext = scopeContext.plus(new JobImpl(null));
                        }
                        final TabPurchaseCoroutine tabPurchaseCoroutine = new TabPurchaseCoroutine(activity, uiState, null);
                        // Both bits of 3 are set, so the empty context is always used and start is
                        // always 1.
                        if ((3 & 1) != 0) {
                            emptyContext = EmptyCoroutineContext.INSTANCE;
                        }
                        int start;
                        if ((3 & 2) != 0) {
                            start = 1;
                        }
                        else {
                            start = 0;
                        }
                        CoroutineContext context = CoroutineContextUtils.newCoroutineContext(scopeContext, emptyContext, true);
                        final kotlinx.coroutines.scheduling.c_2 defaultDispatcher = Dispatchers.Default;
                        // The default dispatcher is added only when the context has no interceptor
                        // yet.
                        if (context != defaultDispatcher && context.get(ContinuationKeys.INTERCEPTOR) == null) {
                            context = context.plus(defaultDispatcher);
                        }
                        AbstractCoroutine<Unit> coroutine;
                        // start is 1 here, so the standalone coroutine is always the one created.
                        if ((start == 2 ? 1 : zero) != 0) {
                            coroutine = new LazyCoroutine(context, tabPurchaseCoroutine);
                        }
                        else {
                            coroutine = new StandaloneCoroutine(context, true);
                        }
                        coroutine.start(start, coroutine, tabPurchaseCoroutine);
                    }
                }
                else if (uiState instanceof UiState.Error) {
                    activity.hideBanner();
                    final int version = AlertDialogFragment.DEFAULT_VERSION;
                    AlertDialogFragment.AlertDialogFactory.newInstance(((UiState.Error)uiState).error.message).i0(activity.A(), "");
                }
                return;
            }
        }
    }
}
