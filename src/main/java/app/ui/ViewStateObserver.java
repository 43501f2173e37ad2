/*
 * LiveData observer for the billing tab whose behaviour is picked by the constructor's type. Type
 * 0 receives the login user and writes its combined, point and coin totals into three text views.
 * Any other type receives a URL string and either shows it in the tab's web view or hides the web
 * view. Every view access rereads the fragment's binding and throws
 * UninitializedPropertyAccessException if it is unset, so the observer must only fire while the
 * view exists.
 */
package app.ui;

import android.webkit.URLUtil;
import android.widget.TextView;

import app.binding.TabbedMainBinding;
import app.model.LoginUser;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ViewStateObserver implements Observer {
    /**
     * 0 selects the login user branch; every other value selects the URL branch.
     */
    public final int type;
    public final BillingTabFragment fragment;

    public ViewStateObserver(BillingTabFragment billingTabFragment, int i) {
        this.type = i;
        this.fragment = billingTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TabbedMainBinding tabbedMainBinding;
        TabbedMainBinding tabbedMainBinding2;
        TabbedMainBinding tabbedMainBinding3;
        // Both branches break out of the switch after their last write; a missing binding throws
        // instead.
        int i = this.type;
        BillingTabFragment billingTabFragment = this.fragment;
        switch (i) {
            // The views are written in the order pointAndCoin, point, coin, so a binding lost
            // partway would leave the earlier views already updated.
            case 0:
                LoginUser loginUser = (LoginUser) obj;
                Intrinsics.checkNotNullParameter(billingTabFragment, "this$0");
                tabbedMainBinding = billingTabFragment.binding;
                if (tabbedMainBinding != null) {
                    TextView textView = tabbedMainBinding.pointAndCoinText;
                    // "%,d" adds the default locale's grouping separators, so 1234567 becomes
                    // 1,234,567 in an English locale; point and coin below use the same format.
                    String str = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(loginUser.pointAndCoin)}, 1));
                    Intrinsics.checkNotNullExpressionValue(str, "format(this, *args)");
                    textView.setText(str);
                    tabbedMainBinding2 = billingTabFragment.binding;
                    if (tabbedMainBinding2 != null) {
                        TextView textView2 = tabbedMainBinding2.pointText;
                        String str2 = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(loginUser.point)}, 1));
                        Intrinsics.checkNotNullExpressionValue(str2, "format(this, *args)");
                        textView2.setText(str2);
                        tabbedMainBinding3 = billingTabFragment.binding;
                        if (tabbedMainBinding3 != null) {
                            TextView textView3 = tabbedMainBinding3.coinText;
                            String str3 = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(loginUser.coin)}, 1));
                            Intrinsics.checkNotNullExpressionValue(str3, "format(this, *args)");
                            textView3.setText(str3);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Here obj is treated as a String; a value that URLUtil.isValidUrl rejects hides the
            // web view instead of loading it.
            default:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(billingTabFragment, "this$0");
                if (URLUtil.isValidUrl(str4)) {
                    TabbedMainBinding tabbedMainBinding4 = billingTabFragment.binding;
                    if (tabbedMainBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The page starts loading before the view is made visible; visibility 0 is
                    // View.VISIBLE.
                    tabbedMainBinding4.webView.loadUrl(str4);
                    tabbedMainBinding = billingTabFragment.binding;
                    if (tabbedMainBinding != null) {
                        tabbedMainBinding.webView.setVisibility(0);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    tabbedMainBinding2 = billingTabFragment.binding;
                    if (tabbedMainBinding2 != null) {
                        // Visibility 8 is View.GONE; nothing new is loaded, so a page loaded
                        // earlier stays in the hidden web view.
                        tabbedMainBinding2.webView.setVisibility(8);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }
}
