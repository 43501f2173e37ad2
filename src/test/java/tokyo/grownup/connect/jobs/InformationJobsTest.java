/*
 * Checks that a freshly signed-up user has unread information and that the news window is offered
 * only the first time it is asked for. Each test signs up a new device first, so no earlier test's
 * reads carry over.
 */
package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import app.model.NewsWindow;
import app.viewmodel.MainViewModel;
import app.viewmodel.NewsWindowCoroutineKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The news window (J36) and the unread badge (J41); the information list, legal pages, help and withdrawal go through the screens in HubScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unreadInformationLightsTheBadge() throws Exception {
        signUp("Mai", 1);
        MainViewModel vm = new MainViewModel(app);
        vm.loadUnreadCount();
        // The wait is on getUserData, not on a loader state: loadUnreadCount fills that live data,
        // and with unread information its value is Boolean true.
        idleUntil(() -> vm.getUserData().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getUserData().getValue());
    }

    @Test
    public void theNewsWindowOpensOnceForNewInformation() throws Exception {
        signUp("Fumi", 1);
        MainViewModel vm = new MainViewModel(app);
        // A second view model asking again gets NewsWindow(false), so the first answer is
        // remembered beyond the view model instance.
        await(c -> NewsWindowCoroutineKt.getNewsWindow(vm, c));
        assertEquals(new NewsWindow(true), ok(settled(vm.getSendLikeSettings())));
        MainViewModel later = new MainViewModel(app);
        await(c -> NewsWindowCoroutineKt.getNewsWindow(later, c));
        assertEquals(new NewsWindow(false), ok(settled(later.getSendLikeSettings())));
    }
}
