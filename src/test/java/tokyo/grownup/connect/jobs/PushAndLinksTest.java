package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ChatMessage;
import app.ui.InformationFragment;
import app.ui.MessageFragment;
import app.ui.MyPageFragment;
import app.ui.ProfileFragment2;
import app.ui.SearchTabFragment;
import app.ui.WebViewFragment;
import app.viewmodel.StartupViewModel;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import tokyo.grownup.connect.MyFirebaseMessagingService;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import tokyo.grownup.connect.view.ui.StartupActivity;

/** What starts a screen from outside: a push message (J45) and links (J46). */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinksTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app with the intent as the launcher or the notification would, to the screen MainActivity opens. */
    private Fragment open(Intent launch) throws InterruptedException {
        StartupActivity start = Robolectric.buildActivity(StartupActivity.class, launch).setup().get();
        idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessageFragment
                || main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment2);
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the text view where it shows the text, as a finger would. */
    private static void tap(TextView view, String text) {
        int at = view.getText().toString().indexOf(text) + 1;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * J45: a new push token is sent to the backend; with the app in the background a push shows a
     * notification whose tap opens the chat it names, and in the foreground a bar whose message
     * reads on the light screen.
     */
    @Test
    public void aPushOpensTheChatItNames() throws Exception {
        signUp("Aoi", 1);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-of-aoi");
        // stored once the backend has answered that it keeps the token for my session
        assertEquals("token-of-aoi", app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("FCM_TOKEN", ""));
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("message", "Hanako sent you a message").addData("type", "2").addData("user_id", "1").build());
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(StartupActivity.class.getName(), tap.getComponent().getClassName());
        Fragment chat = open(tap);
        assertTrue(String.valueOf(chat), chat instanceof MessageFragment);
        // in the foreground (a process state Robolectric doesn't track) the service hands the push to the open screen
        service.dispatchLocalBroadcast(Map.of("message", "Hanako sent another", "type", "2", "user_id", "1"));
        View screen = chat.requireActivity().getWindow().getDecorView();
        String text = app.getString(R.string.text_snackbar_message, "Hanako sent another");
        idleUntil(() -> viewWith(screen, text) != null && viewWith(screen, text).isShown());
        TextView message = (TextView) viewWith(screen, text);
        View bar = (View) message.getParent().getParent();
        // the tint the bar's background is drawn in (its drawable keeps it, unexposed), over the light screen
        ColorStateList tint = ReflectionHelpers.getField(bar.getBackground().getConstantState(), "mTint");
        int behind = ColorUtils.compositeColors(tint.getDefaultColor(), Color.WHITE);
        assertTrue(ColorUtils.calculateContrast(message.getCurrentTextColor(), behind) >= 4.5);
    }

    /**
     * J46: a link with viewType 10 and a user opens that member's profile; an app link in an
     * information text (viewType 9) opens my page.
     */
    @Test
    public void aLinkOpensTheProfileItNames() throws Exception {
        signUp("Mei", 1);
        Fragment profile = open(new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?viewType=10&u=1")));
        assertTrue(String.valueOf(profile), profile instanceof ProfileFragment2);
        MainActivity main = (MainActivity) profile.requireActivity();
        main.navigateByViewType(6, 0, 0L);
        idleUntil(() -> shown(main) instanceof InformationFragment);
        InformationFragment list = (InformationFragment) shown(main);
        idleUntil(() -> list.getInformationListAdapter().getItemCount() == 2);
        RecyclerView rows = list.binding.recyclerView;
        idleUntil(() -> rows.getChildCount() == 2);
        ((View) viewWith(rows, "Welcome").getParent()).performClick();
        idleUntil(() -> shown(main) instanceof ChatMessage);
        TextView article = ((ChatMessage) shown(main)).binding.titleText;
        idleUntil(() -> article.getText().toString().contains("app://viewType=9") && article.getLayout() != null);
        assertTrue(article.isShown());
        tap(article, "app://viewType=9");
        idleUntil(() -> shown(main) instanceof MyPageFragment);
    }

    /**
     * J47: with the location permission, the main screen asks the fused location provider (the
     * absent host; its answer is handed over as Play services would); the location is saved and sent
     * with the next log-in.
     */
    @Test
    public void theLastLocationIsSentWithTheNextLogIn() throws Exception {
        signUp("Kai", 0);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = started();
        Location here = new Location("fused");
        here.setLatitude(34.6937);
        here.setLongitude(135.5023);
        main.getLocationCallback().onLocationResult(LocationResult.create(List.of(here)));
        StartupViewModel login = new StartupViewModel(app);
        login.startup();
        ok(settled(login.uiState));
        assertEquals(34.6937, myAccount().latitude, 1e-6);
        assertEquals(135.5023, myAccount().longitude, 1e-6);
    }

    /**
     * J48: the information screen shows the operator's campaign banner for its place (disp_cd 4);
     * a link in the search tab's banner (disp_cd 2) opens its page on the web page screen.
     */
    @Test
    public void theInformationScreenShowsItsBanner() throws Exception {
        signUp("Rio", 1);
        backend.set("banner_4", "https://banner.example/information.html");
        backend.set("banner_2", "https://banner.example/search.html");
        try {
            MainActivity main = started();
            main.navigateByViewType(6, 0, 0L);
            idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof InformationFragment);
            InformationFragment info = (InformationFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            idleUntil(() -> shadowOf(info.binding.webView).getLastLoadedUrl() != null);
            assertTrue(shadowOf(info.binding.webView).getLastLoadedUrl().endsWith("banner.example/information.html"));
            assertEquals(View.VISIBLE, info.binding.webView.getVisibility());
            SearchTabFragment search = (SearchTabFragment) searchTabs(main);
            idleUntil(() -> search.binding.webView.isShown());
            assertTrue("the banner loads under its progress", search.binding.layoutProgress.isShown());
            search.binding.webView.getWebViewClient().onPageFinished(search.binding.webView, "https://banner.example/search.html");
            assertTrue(!search.binding.layoutProgress.isShown() && search.binding.leftIcon.isShown());
            // the banner's page, as the absent web engine would, asks its client about a tapped link
            search.binding.webView.getWebViewClient().shouldOverrideUrlLoading(search.binding.webView, "https://banner.example/campaign.html");
            idleUntil(() -> shown(main) instanceof WebViewFragment);
        } finally {
            backend.set("banner_4", "");
            backend.set("banner_2", "");
        }
    }
}
