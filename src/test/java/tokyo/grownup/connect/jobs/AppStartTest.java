package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import app.ui.RegisterFragment;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import tokyo.grownup.connect.view.ui.StartupActivity;

/** The app's start as the launcher runs it: StartupActivity routes a new device to sign-up, a member to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewDeviceStartsOnTheSignUpForm() throws Exception {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
    }

    @Test
    public void aMemberStartsOnTheMainScreen() throws Exception {
        signUp("はるか", 1);
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(first), first.isAdded());
    }
}
