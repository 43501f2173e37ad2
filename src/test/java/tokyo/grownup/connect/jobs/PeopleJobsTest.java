package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.model.User;
import app.model.MatchingResult;
import app.viewmodel.DailyMatchingContinuationKt;
import app.viewmodel.MatchingViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.UserDataFetcher;
import app.viewmodel.UserViewModel2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The LP user (J05) and daily matching (J18); the other people jobs are in ProfileScreensTest and
 * DiscoveryScreensTest. Seeded users: 1 Hanako, 2 Yuki (women), 3 Taro (man).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<User> matches(int type) throws Exception {
        MatchingViewModel vm = new MatchingViewModel(app);
        vm.loadMatchingList(type);
        idleUntil(() -> vm.matchingList.getValue() != null);
        return vm.matchingList.getValue();
    }

    /** J14: the recent log-ins list the opposite sex. */
    @Test
    public void recentLogInsListTheOppositeSex() throws Exception {
        signUp("Emi", 1);
        SearchViewModel vm = new SearchViewModel(app);
        vm.search(2, 1);
        settled(vm.getSearchState());
        List<User> found = vm.getResultsType2().getValue();
        assertTrue(found.stream().anyMatch(u -> "Taro".equals(u.nickname)));
        assertTrue(found.stream().allMatch(u -> u.sexCd == 0));
    }

    @Test
    public void dailyMatchingListsTodaysMatches() throws Exception {
        signUp("Dai", 0);
        MatchingViewModel vm = new MatchingViewModel(app);
        await(c -> DailyMatchingContinuationKt.dailyMatching(vm, c));
        assertTrue(ok(settled(vm.getEvents())) instanceof MatchingResult);
        List<User> today = matches(1);
        assertEquals(2, today.size());
        assertTrue(today.stream().allMatch(u -> u.sexCd == 1));
    }

    @Test
    public void theLandingPageShowsTheAdvertisedUser() throws Exception {
        UserViewModel2 vm = new UserViewModel2(app);
        await(c -> new UserDataFetcher(vm).getLpUserData(3, c));
        User taro = (User) ok(settled(vm.getActionState()));
        assertEquals("Taro", taro.nickname);
        assertEquals(0, taro.sexCd);
    }
}
