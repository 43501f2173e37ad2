/*
 * Drives point spending and point crediting end to end and checks the account balance after each
 * step. The first test opens the same paid item through two fresh PageLoaderViewModel instances,
 * and the balance must drop only the first time. The second test feeds one Play purchase twice
 * through two BillingViewModel instances, and only the first run may credit points. Each test
 * calls signUp first, because myAccount() and the stored UID both belong to that session.
 */
package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import com.android.billingclient.api.Purchase;
import java.math.BigInteger;
import java.security.MessageDigest;
import app.model.ChatMenuAction;
import app.model.LoginUser;
import app.model.PurchaseResult;
import app.viewmodel.BillingViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.PageLoaderViewModel;
import app.viewmodel.PurchaseProcessCoroutine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paid views (J22/J33 via points/usePoint) and the server check of a Play purchase (J38); the buy-points page and coupons go through the screens in HubScreensTest. */
@RunWith(RobolectricTestRunner.class)
public class PointJobsTest extends JobTestBase {
    /**
     * Robolectric's application, used as the Context for the view models and the shared
     * preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPaidViewIsChargedOnceAndThenOpens() throws Exception {
        signUp("Rin", 0);
        PageLoaderViewModel vm = new PageLoaderViewModel(app);
        vm.loadRange(34, 1); // Hanako's profile voice, 3 points
        assertEquals(new ChatMenuAction(34), ok(settled(vm.state)));
        // Together with the later 135, these asserts show a new account starts with 35 points, so
        // 35 − 3 = 32.
        assertEquals(32, myAccount().pointAndCoin);

        // A second, separate view model shows the unlock is remembered by the account and not by
        // an instance; a repeat charge would leave 29.
        PageLoaderViewModel again = new PageLoaderViewModel(app);
        again.loadRange(34, 1);
        assertEquals(new ChatMenuAction(34), ok(settled(again.state)));
        assertEquals("already unlocked", 32, myAccount().pointAndCoin);
    }

    @Test
    public void aPlayPurchaseIsCreditedOnce() throws Exception {
        signUp("Ayu", 1);
        // The UID that signUp stored; the purchase token and the account id below are both built
        // from it.
        String uid = app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("UID", "");
        // MD5 of the UID as 32 hex digits. Signum 1 keeps the BigInteger positive, and %032x
        // restores the leading zeros a digest starting with a zero byte would otherwise lose.
        String account = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(uid.getBytes())));
        Purchase purchase = new Purchase("{\"productId\":\"point_100\",\"purchaseToken\":\"token-" + uid
                + "\",\"obfuscatedAccountId\":\"" + account + "\",\"purchaseState\":1}", "signature");
        BillingViewModel vm = new BillingViewModel(app);
        // await blocks until the coroutine, given continuation c, has finished.
        await(c -> new PurchaseProcessCoroutine(vm, purchase).invoke(c));
        // The outcome comes through the view model's events, not as a return value; settled waits
        // for it.
        PurchaseResult first = (PurchaseResult) ok(settled(vm.getEvents()));
        assertEquals(100, first.addPoint);
        assertTrue(first.isFirstPurchase);

        BillingViewModel again = new BillingViewModel(app);
        await(c -> new PurchaseProcessCoroutine(again, purchase).invoke(c));
        // Replaying the same token reports addPoint 0, so the balance stays at 35 + 100 = 135.
        assertEquals("the same purchase token credits nothing", 0, ((PurchaseResult) ok(settled(again.getEvents()))).addPoint);
        assertEquals(135, myAccount().pointAndCoin);
    }
}
