/*
 * Handles LiveData updates for the main activity, with one class whose kind value selects how the
 * incoming value is read. Kind 0 reacts to successful UiState results: login bonus data either
 * requests a follow-up fetch or adds a login bonus page, a news window flag adds a news page, and
 * a prepaid URL opens a web page. Kind 1 receives billing purchases, consuming acknowledged ones
 * and, for the first unacknowledged one, making sure its SKU details are loaded and starting a
 * single purchase check. Any other kind stores an informal payment URL in the application object.
 */
package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.model.InformalPaymentUrl
import app.model.LoginBonus
import app.model.NewsWindow
import app.model.PrepaidUrl
import app.model.UiState
import app.viewmodel.getCampaignLoginBonusKey
import app.viewmodel.getNewsWindow
import app.viewmodel.PurchaseProcessCoroutine
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tokyo.grownup.connect.MyApplication
import tokyo.grownup.connect.R
import tokyo.grownup.connect.view.ui.MainActivity

/**
 * Each instance casts its input by kind, so it must be registered only on LiveData whose values
 * match that kind.
 */
class MainActivityObserver(
    private val activity: MainActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // An unchecked cast: a non-UiState value throws ClassCastException, while null
                // passes and is then ignored by the Success check.
                val event = it as UiState<*>?

                if (event is UiState.Success) {
                    when (val data = event.data) {
                        is LoginBonus -> {
                            // Trace: key 0 launches getCampaignLoginBonusKey and returns; key -1
                            // with campaign key 0 launches getNewsWindow and returns; key -1 with
                            // campaign key 3, or key 5, falls through to add the login bonus page.
                            if (data.loginBonusKey <= 0) {
                                if (data.loginBonusKey == 0) {
                                    activity.paymentViewModel.viewModelScope.launch {
                                        activity.paymentViewModel.getCampaignLoginBonusKey()
                                    }
                                    // Returning here skips the page add below, so only the
                                    // follow-up fetch happens.
                                    return
                                } else {
                                    if (data.campaignLoginBonusKey > 0) {
                                        // ＜キャンペーンログインボーナス用キーの取得があった場合＞
                                    } else {
                                        activity.paymentViewModel.viewModelScope.launch {
                                            activity.paymentViewModel.getNewsWindow()
                                        }
                                        return
                                    }
                                }

                            }
                            // WebViewFragment1をレイアウトに追加
                            activity.supportFragmentManager.commit {
                                // Added without a back stack entry, stacked over whatever
                                // frontContainer already holds.
                                add(
                                    R.id.frontContainer,
                                    WebPageData().apply {
                                        arguments = bundleOf(
                                            "ARG_REQUEST_KEY" to "KEY_LOGIN_BONUS",
                                            "ARG_LOGIN_BONUS" to data
                                        )
                                    }
                                )
                            }

                        }
                        is NewsWindow -> {
                            if (data.isShow) {
                                // お知らせ画面を表示するというデータが有る場合
                                // WebViewFragment2をレイアウトに追加
                                activity.supportFragmentManager.commit {
                                    // Unlike the login bonus page, this page goes on the back
                                    // stack, so Back removes it.
                                    add(
                                        R.id.frontContainer,
                                        WebViewFragment2().apply {
                                            arguments = bundleOf(
                                                "ARG_IS_NEWS_WINDOW" to true,
                                                "ARG_URL" to ""
                                            )
                                        }
                                    )
                                    addToBackStack("MainActivity")
                                }
                            }
                        }
                        is PrepaidUrl -> {
                            // Blank or whitespace-only URLs are ignored.
                            if (!data.prepaidUrl.isBlank()) {
                                activity.showWebPage(data.prepaidUrl)
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                // The unchecked cast checks only that the value is a List; elements that are not
                // Purchase would fail when the loop reads them.
                val purchases = it as List<Purchase>
                // コールバックは複数回アプリに配信されるので、購入したアイテムがすでに配信されているかどうかを確認する
                for(purchase in purchases) {
                    // Purchases not yet in the PURCHASED state are skipped here.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        // 購入処理中のケース
                        continue
                    } else {
                        // Acknowledged purchases are consumed on the IO dispatcher in a new scope
                        // that is not tied to the activity lifecycle.
                        if (purchase.isAcknowledged) {
                            // 購入処理済のケース
                            CoroutineScope(Dispatchers.IO).launch {
                                activity.consumePurchase(purchase)
                            }

                        } else {
                            // 購入処理途中のケース
                            // SkuDetailsミャップが構築されていることを確認する
                            for (sku in purchase.skus) {
                                // The first SKU missing from the map triggers one query for all of
                                // this purchase's SKUs, then stops; for example, with SKUs [a, b]
                                // and only a mapped, b triggers the query.
                                if (activity.billingClientLifecycle.skuDetailsMap.containsKey(sku)) {
                                    continue
                                }
                                activity.billingClientLifecycle.querySkuDetailsAsync(purchase.skus)
                                break
                            }

                            // Once the flag is set, this returns from onChanged altogether, so
                            // remaining purchases in the list are not handled in this call.
                            if (activity.userViewModel.initialized) return
                            activity.userViewModel.initialized = true
                            // 流れに依存するのでいったん Loading 状態に
                            activity.userViewModel.events.value = UiState.Loading
                            activity.userViewModel.viewModelScope.launch {
                                PurchaseProcessCoroutine(
                                    activity.userViewModel,
                                    purchase
                                )
                                    .invoke() // the server check of the purchase runs here
                            }
                            // Only the first unacknowledged purchase in each callback starts a
                            // check.
                            break
                        }
                    }
                }
                return
            }
            else -> {
                val event = it as UiState<*>?

                if (event is UiState.Success) {
                    when (val data = event.data) {
                        is InformalPaymentUrl -> {
                            // Only a non-blank URL replaces the stored value; blank results leave
                            // the previous value in place.
                            if (!data.informalPaymentUrl.isBlank()) {
                                (activity.application as MyApplication).lastMessage =
                                    data.informalPaymentUrl
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
