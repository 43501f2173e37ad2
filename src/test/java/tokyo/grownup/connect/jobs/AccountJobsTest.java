package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import app.model.LoginUser;
import app.model.UiState;
import app.viewmodel.LocationViewModel;
import app.viewmodel.LoginViewModel;
import app.binding.LoginBinding;
import app.binding.SignInBinding;
import app.ui.RegisterEmailFragment;
import app.ui.SettingFragment;
import app.ui.SucceedFragment;
import androidx.recyclerview.widget.RecyclerView;
import tokyo.grownup.connect.view.ui.StartupActivity;
import static org.robolectric.Shadows.shadowOf;
import app.viewmodel.PreLoginSucceedRunner;
import org.robolectric.Robolectric;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import app.viewmodel.SaveMessageTemplateKt;
import app.viewmodel.StartupViewModel;
import app.viewmodel.UserViewModel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-up (J04), takeovers (J06, J07), mail settings (J08), my account (J09), templates (J34), location
 * refresh (J47); profile, voice and album (J10–J12) are in ProfileScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the app's HTTP client logs, as on a device: each request's method and URL. */
    private final StringBuilder httpLog = new StringBuilder();
    private final java.util.logging.Handler httpLogger = new java.util.logging.Handler() {
        @Override public void publish(java.util.logging.LogRecord record) { synchronized (httpLog) { httpLog.append(record.getMessage()).append('\n'); } }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @org.junit.Before
    public void logHttp() {
        java.util.logging.Logger.getLogger("").addHandler(httpLogger);
    }

    @org.junit.After
    public void stopLoggingHttp() {
        java.util.logging.Logger.getLogger("").removeHandler(httpLogger);
    }

    /** Whether the client logged a request to the path, and none that shows the password. */
    private boolean sentUnlogged(String path, String password) {
        synchronized (httpLog) { return httpLog.indexOf(path) >= 0 && httpLog.indexOf(password) < 0; }
    }

    private int registCd() {
        return app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getInt("USER_REGIST_CD", -1);
    }

    @Test
    public void signUpShowsTheNicknameAndTheSignUpPointsOnMyAccount() throws Exception {
        signUp("Ken", 0);
        LoginUser me = myAccount();
        assertEquals("Ken", me.nickname);
        assertEquals(0, me.sexCd);
        assertEquals(2, me.registCd);
        assertEquals("30 sign-up points + 5 login bonus", 35, me.pointAndCoin);
    }

    @Test
    public void anAccountWithoutNicknameIsSentToTheProfileEditor() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "unnamed-device");
        StartupViewModel start = new StartupViewModel(app);
        start.startup();
        ok(settled(start.uiState));
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putInt("USER_REGIST_CD", 2).apply();
        StartupViewModel login = new StartupViewModel(app);
        login.startup();
        ok(settled(login.uiState));
        assertEquals(1, myAccount().registCd);
        assertEquals("saved for the next start", 1, registCd());
    }

    /** J08: Settings' mail page registers the address and password a later takeover logs in with. */
    @Test
    public void aRegisteredMailAddressShowsOnMyAccount() throws Exception {
        signUp("Mio", 1);
        MainActivity main = started();
        main.showHelp();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterEmailFragment);
        RegisterEmailFragment form = (RegisterEmailFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.titleInput.setText("mio@example.com");
        form.binding.bodyInput.setText("mio-pw");
        ((LoginBinding) form.binding).getSignUpText().performClick();
        ok(settled(form.getRegisterViewModel().albumState));
        assertEquals("mio@example.com", myAccount().emailAddress);
        assertTrue("the password travels in the body, out of the logged URL", sentUnlogged("users/registMailAddress", "mio-pw"));
    }

    /** J07: Settings' takeover row logs this device in as the owner of a mail address, and the app starts again. */
    @Test
    public void takingOverFromSettingsStoresTheOwnersUserId() throws Exception {
        signUp("Newphone", 0);
        String mine = app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("UID", "");
        MainActivity main = started();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingFragment()).commitNow();
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView rows = settings.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) // the takeover row
            if (hasText(rows.getChildAt(i), app.getString(R.string.text_succeed)))
                rows.getChildAt(i).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SucceedFragment);
        SucceedFragment form = (SucceedFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.emailInput.setText("taro@example.com");
        form.binding.passwordInput.setText("taro-pw");
        ((SignInBinding) form.binding).getSubmitButton().performClick();
        idleUntil(() -> !mine.equals(app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("UID", "")));
        assertEquals(2, registCd());
        assertTrue(sentUnlogged("users/succeed", "taro-pw"));
        main.getSupportFragmentManager().setFragmentResult("KEY_SUCCEED", new android.os.Bundle()); // the success dialog's OK
        assertEquals(StartupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        StartupViewModel restart = new StartupViewModel(app);
        restart.startup();
        ok(settled(restart.uiState));
        assertEquals("Taro", myAccount().nickname);
    }

    private static boolean hasText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void aWrongPasswordIsShownAsAnError() throws Exception {
        UserViewModel vm = new UserViewModel(app);
        await(c -> new PreLoginSucceedRunner(vm, "hanako@example.com", "wrong-pw").run(c));
        Object state = settled(vm.albumState);
        assertEquals("Mail address or password is wrong", ((UiState.Error) state).error.message);
        assertTrue(sentUnlogged("users/preLoginSucceed", "wrong-pw"));
    }

    @Test
    public void aSavedLocationReachesTheServerAtTheNextLogin() throws Exception {
        signUp("Chika", 1);
        new LocationViewModel(app).saveLocation("35.6586", "139.7454");
        StartupViewModel login = new StartupViewModel(app);
        login.startup();
        ok(settled(login.uiState));
        LoginUser me = myAccount();
        assertEquals(35.6586, me.latitude, 1e-6);
        assertEquals(139.7454, me.longitude, 1e-6);
    }

    @Test
    public void savedMessageTemplatesAreOfferedInTheChat() throws Exception {
        signUp("Sora", 1);
        UserViewModel vm = new UserViewModel(app);
        await(c -> SaveMessageTemplateKt.saveMessageTemplate(vm, "Hi!", "How are you?", "Bye", c));
        ok(settled(vm.albumState));
        LoginViewModel login = new LoginViewModel(app);
        login.setMessageTemplate();
        idleUntil(() -> login.getMessageTemplate().getValue() != null);
        assertEquals(Arrays.asList("Hi!", "How are you?", "Bye"), login.getMessageTemplate().getValue());
    }
}
