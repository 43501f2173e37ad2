package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.model.ArticleResult;
import app.model.NewsWindow;
import app.viewmodel.AppStateViewModel;
import app.viewmodel.GetArticleCoroutineKt;
import app.viewmodel.HelpListFetchKt;
import app.viewmodel.MainViewModel;
import app.viewmodel.MessageViewModel;
import app.model.MessageThread;
import app.viewmodel.NewsWindowCoroutineKt;
import app.viewmodel.SecessionExecuteContinuationKt;
import app.viewmodel.SessionViewModel;
import app.viewmodel.UserViewModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The information list (J35), the news window (J36), the unread badge (J41), legal pages (J42), help and inquiry (J43) and withdrawal (J44).
 */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void unreadInformationLightsTheBadge() throws Exception {
        signUp("Mai", 1);
        MainViewModel vm = new MainViewModel(app);
        vm.loadUnreadCount();
        idleUntil(() -> vm.getUserData().getValue() != null);
        assertEquals(Boolean.TRUE, vm.getUserData().getValue());
    }

    @Test
    public void theInformationListShowsTheOperatorsArticlesUnread() throws Exception {
        signUp("Rina", 1);
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadMessageThreads();
        idleUntil(() -> vm.getMessages().getValue() != null);
        List<MessageThread> list = vm.getMessages().getValue();
        assertEquals(2, list.size());
        assertTrue(list.get(0).message, list.get(0).message.equals("Welcome") || list.get(0).message.equals("Maintenance"));
        assertTrue(list.get(0).isUnread);
    }

    @Test
    public void theNewsWindowOpensOnceForNewInformation() throws Exception {
        signUp("Fumi", 1);
        MainViewModel vm = new MainViewModel(app);
        await(c -> NewsWindowCoroutineKt.getNewsWindow(vm, c));
        assertEquals(new NewsWindow(true), ok(settled(vm.getSendLikeSettings())));
        MainViewModel later = new MainViewModel(app);
        await(c -> NewsWindowCoroutineKt.getNewsWindow(later, c));
        assertEquals(new NewsWindow(false), ok(settled(later.getSendLikeSettings())));
    }

    @Test
    public void theTermsOfUseShowTheirText() throws Exception {
        AppStateViewModel vm = new AppStateViewModel(app);
        await(c -> GetArticleCoroutineKt.getArticle(vm, 0, c));
        ArticleResult terms = (ArticleResult) ok(settled(vm.state));
        assertTrue(terms.getText(), terms.getText().startsWith("Terms of use"));
    }

    @Test
    public void theHelpListShowsQuestionsAndAnInquiryIsSent() throws Exception {
        signUp("Eri", 1);
        MainViewModel main = new MainViewModel(app);
        HelpListFetchKt.getHelpList(main);
        idleUntil(() -> main.getSettingsLists().getValue() != null);
        List<List<String>> help = main.getSettingsLists().getValue();
        assertEquals(2, help.size());
        assertTrue(help.get(0).contains("How do I buy points?"));
        UserViewModel vm = new UserViewModel(app);
        vm.sendInquiry("The app is great");
        ok(settled(vm.getInquiryState()));
    }

    @Test
    public void withdrawingSendsTheUserBackToRegistration() throws Exception {
        signUp("Sho", 0);
        SessionViewModel vm = new SessionViewModel(app);
        SecessionExecuteContinuationKt.secessionExecute(vm, 1);
        ok(settled(vm.state));
        assertEquals(1, app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getInt("USER_REGIST_CD", -1));
    }
}
