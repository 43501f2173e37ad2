/*
 * Runs StartupViewModel.startup() against the backend and checks the settled UiState and the
 * "watch_pref" shared preferences it leaves behind. The first test needs two launches in order on
 * the same preferences. The first launch must store a non-empty UID. The second launch, made after
 * USER_REGIST_CD is set to 1, must keep that UID and add a ONETIME_KEY. The second test starts
 * from a UID the backend never gave out.
 */
package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.model.StartupState;
import app.model.UiState;
import app.viewmodel.StartupViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J01 first launch (activation and inspection) and J02 login on a later launch. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads from the same "watch_pref" file the app writes. A missing key gives "", which the
     * assertions take to mean nothing was stored.
     */
    private String pref(String key) {
        return app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString(key, "");
    }

    @Test
    public void firstLaunchActivatesTheDeviceAndALaterLaunchLogsIn() throws Exception {
        StartupViewModel first = new StartupViewModel(app);
        first.startup();
        Object state = settled(first.uiState);
        assertTrue(state.toString(), state instanceof UiState.Success);
        String uid = pref("UID");
        assertFalse("activation stored the user id the backend gave", uid.isEmpty());
        assertFalse(((StartupState) ((UiState.Success<?>) state).data).getMissingUser());

        // The backend now knows the device; a returning user with a non-zero code logs in.
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putInt("USER_REGIST_CD", 1).apply();
        StartupViewModel later = new StartupViewModel(app);
        later.startup();
        Object again = settled(later.uiState);
        assertTrue(again.toString(), again instanceof UiState.Success);
        // The login must leave the UID exactly as the activation stored it.
        assertEquals(uid, pref("UID"));
        assertFalse("login stored a one-time key", pref("ONETIME_KEY").isEmpty());
    }

    @Test
    public void anUnknownUserIsSentBackToRegistration() throws Exception {
        // Pairs a UID the backend never issued with the non-zero USER_REGIST_CD that takes startup
        // down the login path. The assertions then expect missingUser and a stored UID wiped to
        // "".
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit()
                .putString("UID", "nobody42").putInt("USER_REGIST_CD", 1).apply();
        StartupViewModel vm = new StartupViewModel(app);
        vm.startup();
        Object state = settled(vm.uiState);
        assertTrue(((StartupState) ((UiState.Success<?>) state).data).getMissingUser());
        assertEquals("", pref("UID"));
    }
}
