package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.MyPageFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

/** My page (J41), information (J35), coupons (J40), settings (J42), help (J43), withdrawal (J44), buying points (J38) and the web pages (J36, J37, J39) through the screens. */
@RunWith(RobolectricTestRunner.class)
public class HubScreensTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Lays a list out so its rows exist as views. */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }


    /** Whether a dialog shown on the fragment manager shows the text. */
    private static boolean dialogShows(androidx.fragment.app.FragmentManager manager, String text) {
        for (Fragment f : manager.getFragments())
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && viewWith(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), text) != null) return true;
        return false;
    }

    /** Clicks the row of the list that shows the text, as a finger would: its first view that listens for clicks. */
    private static boolean clickRow(RecyclerView rows, String text) {
        laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (viewWith(rows.getChildAt(i), text) != null) return clickable(rows.getChildAt(i)).performClick();
        return false;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** My page, from the footer. */
    private static MyPageFragment myPage(MainActivity main) throws Exception {
        main.findViewById(R.id.naviMyPage).performClick();
        idleUntil(() -> shown(main) instanceof MyPageFragment);
        return (MyPageFragment) shown(main);
    }

    /** J41: the footer's my-page button shows my nickname, my points and the missions, an undone one asking to be done: its OK asks for the camera; "Edit profile" opens the profile editor. */
    @Test
    public void myPageShowsMyPointsAndMissions() throws Exception {
        signUp("Yui", 1);
        MainActivity main = started();
        main.findViewById(R.id.naviMyPage).performClick();
        idleUntil(() -> shown(main) instanceof MyPageFragment);
        MyPageFragment page = (MyPageFragment) shown(main);
        idleUntil(() -> page.getMissionListAdapter().getItemCount() == 9);
        idleUntil(() -> "35".contentEquals(page.binding.moreText.getText()));
        assertTrue(viewWith(page.requireView(), "Yui").isShown());
        RecyclerView rows = laidOut(page.binding.recyclerList);
        app.lists.MissionListAdapter.MissionViewHolder first = (app.lists.MissionListAdapter.MissionViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals(app.getString(R.string.text_mission1), first.binding.missionText.getText().toString());
        first.binding.clickArea.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main, app.getString(R.string.dialog_mission1)));
        answer(main, app.dialog.ConfirmDialogFragment.class, "OK");
        assertEquals(java.util.Arrays.asList(android.Manifest.permission.CAMERA), java.util.Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        viewWith(page.requireView(), "Edit profile").performClick();
        idleUntil(() -> shown(main) instanceof app.ui.ProfileFragment3);
    }

    /** J35: my page's avatar opens the operator's information; a row opens the article with its text. */
    @Test
    public void anInformationArticleOpensFromTheList() throws Exception {
        signUp("Kana", 1);
        MainActivity main = started();
        MyPageFragment page = myPage(main);
        idleUntil(() -> page.binding.viewModel != null);
        main.showUserInfo(); // the avatar's action (MyPage position 1)
        idleUntil(() -> shown(main) instanceof app.ui.InformationFragment);
        app.ui.InformationFragment list = (app.ui.InformationFragment) shown(main);
        idleUntil(() -> list.getInformationListAdapter().getItemCount() == 2);
        assertTrue(clickRow(list.binding.recyclerView, "Welcome"));
        idleUntil(() -> shown(main) instanceof app.ui.ChatMessage);
        app.ui.ChatMessage article = (app.ui.ChatMessage) shown(main);
        idleUntil(() -> article.binding.titleText.getText().toString().startsWith("Thank you for joining."));
    }

    /** J40: the billing tab's sale dialog lists the coupons; points buy one on the coupon page; my coupons (Settings) lists it, and using it shows on my account. */
    @Test
    public void aCouponIsBoughtListedAndUsed() throws Exception {
        backend.set("signup_points", "100");
        try {
            signUp("Toma", 0);
        } finally {
            backend.set("signup_points", "30");
        }
        MainActivity main = started();
        main.findViewById(R.id.naviPoint).performClick();
        idleUntil(() -> shown(main) instanceof app.ui.BillingTabFragment);
        app.ui.BillingTabFragment tab = (app.ui.BillingTabFragment) shown(main);
        idleUntil(() -> tab.getChildFragmentManager().findFragmentByTag("sale") != null && ((androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("sale")).getDialog().isShowing());
        View sale = ((androidx.fragment.app.DialogFragment) tab.getChildFragmentManager().findFragmentByTag("sale")).getDialog().getWindow().getDecorView();
        sale.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)); // as wide as a phone's dialog
        sale.layout(0, 0, 480, sale.getMeasuredHeight());
        assertTrue(viewWith(sale, "Free viewing 1 day").isShown()); // the sale dialog lists the coupons
        assertTrue(viewWith(sale, "Free viewing 7 days").isShown());
        viewWith(sale, "Cancel").performClick();
        idleUntil(() -> !dialogShows(tab.getChildFragmentManager(), "Free viewing 1 day"));
        tab.binding.pager.setCurrentItem(1, false);
        idleUntil(() -> coupons(tab) != null && coupons(tab).getBuyCouponListAdapter().getItemCount() == 2);
        app.ui.CouponFragment page = coupons(tab);
        assertTrue(clickRow(page.binding.listView, "Free viewing 1 day"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows(tab.getChildFragmentManager(), app.getString(R.string.dialog_confirm_buy_coupon, "Free viewing 1 day", 50)));
        tab.getChildFragmentManager().setFragmentResult("KEY_CONFIRM_BUY_COUPON", new Bundle());
        idleUntil(() -> dialogShows(tab.getChildFragmentManager(), app.getString(R.string.dialog_buy_coupon_result, "Free viewing 1 day")));
        assertEquals(50 + 5, myAccount().pointAndCoin); // 100 + the day's login bonus - 50

        main.showCouponList(); // Settings' "my coupons" row (type 9)
        idleUntil(() -> shown(main) instanceof app.ui.MyCouponsFragment);
        app.ui.MyCouponsFragment mine = (app.ui.MyCouponsFragment) shown(main);
        idleUntil(() -> mine.getUseCouponListAdapter().getItemCount() == 2 && mine.getUseCouponListAdapter().visibleCoupons.get(0).count == 1);
        RecyclerView rows = laidOut((RecyclerView) mine.requireView().findViewById(R.id.recyclerView));
        assertTrue(clickRow(rows, "Free viewing 1 day"));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen is restored with its confirm dialog on it, as after a rotation; the dialog's own OK uses the coupon.
        Fragment.SavedState saved = main.getSupportFragmentManager().saveFragmentInstanceState(mine);
        app.ui.MyCouponsFragment restored = new app.ui.MyCouponsFragment();
        restored.setInitialSavedState(saved);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, restored).commitNow();
        idleUntil(() -> restored.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.ConfirmDialogFragment && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // its next frame binds the buttons
        View ok = viewWith(restored.getChildFragmentManager().getFragments().get(0).requireView(), "OK");
        assertTrue(ok.isShown());
        ok.performClick();
        idleUntil(() -> shows(main, app.getString(R.string.dialog_use_coupon_result)));
        assertEquals("Free viewing 1 day", myAccount().couponName);
    }

    private static app.ui.CouponFragment coupons(app.ui.BillingTabFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof app.ui.CouponFragment && f.getView() != null) return (app.ui.CouponFragment) f;
        return null;
    }

    /** J42: my page's Settings row, then the terms of use row shows the terms' text; back on the settings, "Edit profile" opens the profile editor. */
    @Test
    public void theTermsOfUseOpenFromSettings() throws Exception {
        signUp("Riku", 0);
        MainActivity main = started();
        MyPageFragment page = myPage(main);
        ((View) page.requireView().findViewById(R.id.textSetting).getParent()).performClick();
        idleUntil(() -> shown(main) instanceof app.ui.SettingFragment);
        app.ui.SettingFragment settings = (app.ui.SettingFragment) shown(main);
        assertTrue(clickRow(settings.binding.recyclerView, app.getString(R.string.text_terms_of_service)));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frontContainer) instanceof app.ui.ArticleFragment);
        app.ui.ArticleFragment terms = (app.ui.ArticleFragment) main.getSupportFragmentManager().findFragmentById(R.id.frontContainer);
        idleUntil(() -> terms.binding.titleText.getText().toString().startsWith("Terms of use"));

        main.getSupportFragmentManager().popBackStack();
        idleUntil(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.frontContainer) instanceof app.ui.ArticleFragment));
        assertTrue(clickRow(settings.binding.recyclerView, app.getString(R.string.text_edit_profile)));
        idleUntil(() -> shown(main) instanceof app.ui.ProfileFragment3);
    }

    /** J43: my page's Help row lists the questions, one opens its answer; back on the list, an inquiry is sent. */
    @Test
    public void helpAnswersAQuestionAndAnInquiryIsSent() throws Exception {
        signUp("Sora", 1);
        MainActivity main = started();
        MyPageFragment page = myPage(main);
        ((View) page.requireView().findViewById(R.id.textHelp).getParent()).performClick();
        idleUntil(() -> shown(main) instanceof app.ui.HelpListFragment);
        app.ui.HelpListFragment help = (app.ui.HelpListFragment) shown(main);
        idleUntil(() -> help.getSettingListAdapter().getItemCount() == 2);
        assertTrue(clickRow(help.binding.resultList, "How do I buy points?"));
        idleUntil(() -> shown(main) instanceof app.ui.HelpDetailFragment);
        idleUntil(() -> viewWith(shown(main).requireView(), "Open the point tab and choose a product.") != null);

        main.getSupportFragmentManager().popBackStack();
        idleUntil(() -> shown(main) instanceof app.ui.HelpListFragment && shown(main).getView() != null);
        app.ui.HelpListFragment back = (app.ui.HelpListFragment) shown(main);
        back.binding.inputText.setText("The app is great");
        viewWith(back.requireView(), "Send").performClick();
        idleUntil(() -> shows(main, app.getString(R.string.dialog_send_inquiry_result)));
        assertEquals(0, back.binding.inputText.getText().length());
    }

    /** J44: Help's withdraw link, a reason, the confirm step, withdraw: the result's OK closes the app, and the device is back at sign-up. */
    @Test
    public void withdrawingWithAReasonClosesTheApp() throws Exception {
        signUp("Nagi", 0);
        MainActivity main = started();
        MyPageFragment page = myPage(main);
        ((View) page.requireView().findViewById(R.id.textHelp).getParent()).performClick();
        idleUntil(() -> shown(main) instanceof app.ui.HelpListFragment);
        viewWith(shown(main).requireView(), "Withdraw").performClick();
        idleUntil(() -> shown(main) instanceof app.ui.SecessionFragment);
        app.ui.SecessionFragment form = (app.ui.SecessionFragment) shown(main);
        idleUntil(() -> viewWith(form.binding.radioGroup, "Other") != null);
        viewWith(form.binding.radioGroup, "Other").performClick();
        assertEquals(2, form.savedStatus);
        viewWith(form.requireView(), "Next").performClick();
        assertEquals(View.VISIBLE, form.binding.inputContainer.getVisibility());
        viewWith(form.binding.inputContainer, "Withdraw").performClick();
        idleUntil(() -> shows(main, app.getString(R.string.dialog_secession_result)));
        main.getSupportFragmentManager().setFragmentResult("KEY_SECESSION", new Bundle());
        assertTrue(main.isFinishing());
        assertEquals(1, app.getSharedPreferences("watch_pref", android.content.Context.MODE_PRIVATE).getInt("USER_REGIST_CD", -1));
    }

    /** J38: the footer's point button lists the Play products under the tab "Buy points"; choosing one goes to the Play billing client, which, with no Play Store here, sells nothing. */
    @Test
    public void buyingPointsReachesPlayBillingAndChargesNothing() throws Exception {
        signUp("Hina", 1);
        int before = myAccount().pointAndCoin;
        MainActivity main = started();
        main.findViewById(R.id.naviPoint).performClick();
        idleUntil(() -> shown(main) instanceof app.ui.BillingTabFragment);
        app.ui.BillingTabFragment tab = (app.ui.BillingTabFragment) shown(main);
        assertTrue(viewWith(tab.binding.tabLayout, "Buy points").isShown()); // the product page's tab
        idleUntil(() -> products(tab) != null && products(tab).getProductBannerListAdapter().getItemCount() == 2);
        RecyclerView rows = laidOut((RecyclerView) products(tab).requireView().findViewById(R.id.productBannerList));
        clickable(rows.getChildAt(0)).performClick(); // point_100
        idleUntil(() -> shows(main, app.getString(R.string.error_common)));
        assertTrue(main.billingClientLifecycle.skuDetailsMap.isEmpty());
        assertEquals(before, myAccount().pointAndCoin);
    }

    private static app.ui.BillingFragment products(app.ui.BillingTabFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof app.ui.BillingFragment && f.getView() != null) return (app.ui.BillingFragment) f;
        return null;
    }

    /** A page the app's WebView was told to load, fetched from the backend stand-in as the WebView would. */
    private static String page(android.webkit.WebView view) throws Exception {
        String url = shadowOf(view).getLastLoadedUrl().replaceFirst("^https://[^/]+/", backend.baseUrl());
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String onetimeKey() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("watch_pref", android.content.Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
    }

    /** J36: new information opens the news window over the main screen, on the page of my articles. */
    @Test
    public void newInformationOpensTheNewsWindow() throws Exception {
        signUp("Mei", 1);
        MainActivity main = started();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frontContainer) instanceof app.ui.WebViewFragment2);
        app.ui.WebViewFragment2 news = (app.ui.WebViewFragment2) main.getSupportFragmentManager().findFragmentById(R.id.frontContainer);
        assertEquals("https://app.service.example/articles/getAndroidInformations/?id=" + onetimeKey(), shadowOf(news.binding.webView).getLastLoadedUrl());
        assertTrue(page(news.binding.webView).contains("Thank you for joining."));
    }

    /** The screen of the class over the main screen, or null. */
    private static <T extends Fragment> T front(MainActivity main, Class<T> screen) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (screen.isInstance(f) && f.getId() == R.id.frontContainer) return screen.cast(f);
        return null;
    }

    /** J37: a campaign's login bonus opens its page over the main screen; the page credits the bonus, and its close button takes it away. */
    @Test
    public void theCampaignLoginBonusPageCreditsTheBonus() throws Exception {
        signUp("Aoi", 0);
        int before = myAccount().pointAndCoin;
        backend.set("campaign_bonus_key", "2");
        try {
            MainActivity main = started();
            idleUntil(() -> front(main, app.ui.WebPageData.class) != null);
            app.ui.WebPageData bonus = front(main, app.ui.WebPageData.class);
            assertEquals("https://service.example/scheduleLoginBonuses/campaignLoginBonus/?id=" + onetimeKey() + "&login_bonus_key=2",
                    shadowOf(bonus.binding.mWebView).getLastLoadedUrl());
            assertTrue(page(bonus.binding.mWebView).contains("Campaign bonus: 20 points"));
            clickable(bonus.binding.getRoot()).performClick(); // close
            idleUntil(() -> front(main, app.ui.WebPageData.class) == null);
            assertEquals(before + 20, myAccount().pointAndCoin);
        } finally {
            backend.set("campaign_bonus_key", "0");
        }
    }

    /** J39: with web payment on, a coupon beyond my points opens the point-shortage dialog, whose web payment button opens the operator's payment page; the point tab then opens on that page. */
    @Test
    public void aPointShortageOffersTheWebPaymentPage() throws Exception {
        signUp("Ren", 0); // 35 points
        backend.set("informal_payment", "1");
        backend.set("informal_payment_url", "settlements/webPayment");
        try {
            MainActivity main = started();
            main.findViewById(R.id.naviPoint).performClick();
            idleUntil(() -> shown(main) instanceof app.ui.BillingTabFragment);
            app.ui.BillingTabFragment tab = (app.ui.BillingTabFragment) shown(main);
            tab.binding.pager.setCurrentItem(1, false);
            idleUntil(() -> coupons(tab) != null && coupons(tab).getBuyCouponListAdapter().getItemCount() == 2);
            assertTrue(clickRow(coupons(tab).binding.listView, "Free viewing 7 days")); // 300 points
            shadowOf(Looper.getMainLooper()).idle();
            tab.getChildFragmentManager().setFragmentResult("KEY_CONFIRM_BUY_COUPON", new Bundle());
            idleUntil(() -> shortage(main) != null && !((tokyo.grownup.connect.MyApplication) app).lastMessage.isEmpty());
            // the server's informal-payment answer, which the dialog takes in while it is open (its container shows from the start)
            idleUntil(() -> ((tokyo.grownup.connect.MyApplication) app).isWebPaymentEnabled);
            app.dialog.PointErrorDialog dialog = shortage(main);
            assertEquals(View.VISIBLE, dialog.binding.container.getVisibility());
            ((app.binding.ProfileDialogBinding) dialog.binding).getMAvatarView().performClick(); // web payment
            idleUntil(() -> shown(main) instanceof app.ui.WebViewFragment);
            assertEquals(backend.baseUrl() + "settlements/webPayment",
                    shadowOf(((app.ui.WebViewFragment) shown(main)).binding.webView).getLastLoadedUrl());

            main.findViewById(R.id.naviPoint).performClick(); // the point tab's first page is now the web payment page
            idleUntil(() -> shown(main) instanceof app.ui.BillingTabFragment && webPage((app.ui.BillingTabFragment) shown(main)) != null);
            app.ui.WebViewFragment page = webPage((app.ui.BillingTabFragment) shown(main));
            assertTrue(page.binding.webView.isShown());
            assertEquals(backend.baseUrl() + "settlements/webPayment", shadowOf(page.binding.webView).getLastLoadedUrl());
        } finally {
            backend.set("informal_payment", "0");
            backend.set("informal_payment_url", "");
        }
    }

    private static app.ui.WebViewFragment webPage(app.ui.BillingTabFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f instanceof app.ui.WebViewFragment && f.getView() != null) return (app.ui.WebViewFragment) f;
        return null;
    }

    private static app.dialog.PointErrorDialog shortage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof app.dialog.PointErrorDialog && f.getView() != null) return (app.dialog.PointErrorDialog) f;
        return null;
    }
}
