package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.model.UiState;
import app.model.User;
import app.model.MatchingResult;
import app.viewmodel.DailyMatchingContinuationKt;
import app.viewmodel.GetReceiveLikesCoroutineKt;
import app.viewmodel.MatchingViewModel;
import app.viewmodel.UserDataFetcher;
import app.viewmodel.SearchViewModel;
import app.viewmodel.UserListViewModel;
import app.viewmodel.UserViewModel2;
import androidx.lifecycle.LiveData;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The LP user (J05), daily matching (J18), likes received (J20) and footprints (J21); the other people jobs are
 * in ProfileScreensTest and DiscoveryScreensTest. Seeded users: 1 Hanako, 2 Yuki (women), 3 Taro (man).
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean has(List<User> users, String nickname) {
        return users.stream().anyMatch(u -> nickname.equals(u.nickname));
    }

    private String key() {
        return app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
    }

    private void useKey(String key) {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putString("ONETIME_KEY", key).apply();
    }

    private List<User> newcomers(int mySex) throws Exception {
        SearchViewModel vm = new SearchViewModel(app);
        vm.search(1, mySex);
        assertEquals(UiState.EmptyState.INSTANCE, settled(vm.getSearchState()));
        return vm.getResultsType1().getValue();
    }

    /** Aki (a woman) signs up, then Ben (a man) finds her among newcomers, opens her profile and likes her. */
    private String benLikesAki() throws Exception {
        signUp("Aki", 1);
        String aki = key();
        signUp("Ben", 0);
        User akiAsSeen = newcomers(0).stream().filter(u -> "Aki".equals(u.nickname)).findFirst().get();
        UserViewModel2 ben = new UserViewModel2(app);
        ben.getUserData(akiAsSeen.userId);
        ok(settled(ben.getActionState()));
        ben.sendFirstApproache(akiAsSeen);
        ok(settled(ben.getApproachState()));
        return aki;
    }

    private List<User> receivedLikes() throws Exception {
        UserListViewModel likes = new UserListViewModel(app);
        await(c -> GetReceiveLikesCoroutineKt.getReceiveLikesCoroutine(likes, c));
        idleUntil(() -> likes.pendingUsers.getValue() != null);
        return likes.pendingUsers.getValue();
    }

    private List<User> matches(int type) throws Exception {
        MatchingViewModel vm = new MatchingViewModel(app);
        vm.loadMatchingList(type);
        idleUntil(() -> vm.matchingList.getValue() != null);
        return vm.matchingList.getValue();
    }

    @Test
    public void aLikeReachesTheOtherUserAndAVisitLeavesAFootprint() throws Exception {
        useKey(benLikesAki());
        assertTrue("received likes", has(receivedLikes(), "Ben"));
        UserViewModel2 footprints = new UserViewModel2(app);
        LiveData<List<User>> visitors = load(footprints, "getFootprints");
        settled(footprints.getActionState());
        assertTrue("footprints", has(visitors.getValue(), "Ben"));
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
