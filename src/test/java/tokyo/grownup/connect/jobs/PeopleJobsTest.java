/*
 * Covers two flows against the stub's seeded users. Daily matching is driven through
 * MainActivity's thread list and its question dialog. The landing-page user is fetched through a
 * suspending fetcher. matches reads a matching list straight from MatchingViewModel, so results
 * can be checked against the seeded users' sex.
 */
package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import app.model.User;
import android.os.Looper;
import android.view.View;
import app.dialog.MatchingQuestionFragment;
import app.ui.MessageThreadFragment;
import java.time.Duration;
import org.robolectric.Robolectric;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import app.viewmodel.MatchingViewModel;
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
        // The wait is on matchingList itself, which is read directly. An empty list also ends the
        // wait.
        idleUntil(() -> vm.matchingList.getValue() != null);
        return vm.matchingList.getValue();
    }

    /** J18: the thread list's daily-matching button asks three questions; then today's two matches show in the result dialog. */
    @Test
    public void dailyMatchingFromTheThreadList() throws Exception {
        signUp("Dai", 0);
        MainActivity main = started();
        main.showMessageList();
        // showMessageList swaps the container's fragment through the looper, hence the wait before
        // the cast.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessageThreadFragment);
        MessageThreadFragment threads = (MessageThreadFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The button is clicked only after the fragment has made it visible, as a user would.
        idleUntil(() -> threads.binding.forwardImage.getVisibility() == View.VISIBLE);
        threads.binding.forwardImage.performClick();
        // The question dialog is looked up under the empty tag it is shown with.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof MatchingQuestionFragment);
        MatchingQuestionFragment question = (MatchingQuestionFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // Per the test's description, each click on the first answer answers one of the three
        // questions.
        for (int i = 0; i < 3; i++) question.binding.firstAnswerView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the answer's animation
        // The result text is the string resource formatted with 2, the expected number of matches
        // today.
        idleUntil(() -> shows(main, app.getString(R.string.text_matching_result_value, 2)));
        // The signed-up user is male (sex 0), so every match in list type 1 must have sexCd 1.
        assertTrue(matches(1).stream().allMatch(u -> u.sexCd == 1));
    }

    @Test
    public void theLandingPageShowsTheAdvertisedUser() throws Exception {
        // This test doesn't sign up first.
        UserViewModel2 vm = new UserViewModel2(app);
        // The fetcher posts its result to actionState, which is read afterwards through settled.
        await(c -> new UserDataFetcher(vm).getLpUserData(3, c));
        User taro = (User) ok(settled(vm.getActionState()));
        assertEquals("Taro", taro.nickname);
        assertEquals(0, taro.sexCd);
    }
}
