package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import app.model.Message;
import app.model.MessageThread;
import app.model.Messages;
import app.model.OpenPresentResult;
import app.model.SendMessageResult;
import app.model.UiState;
import app.model.User;
import app.viewmodel.DeleteMessageLambda;
import app.viewmodel.MessageViewModel;
import app.viewmodel.PresentOpener;
import app.viewmodel.SearchViewModel;
import app.viewmodel.StatusViewModel;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Thread list and deleting a thread (J25), reading a conversation (J26), sending text, image, voice, location and a
 * point present, opening a received present (J27, J28, J30, J31, J32), to seeded user 1 Hanako.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static User hanako() {
        User u = new User();
        u.userId = 1;
        return u;
    }

    private void useKey(String key) {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putString("ONETIME_KEY", key).apply();
    }

    private void sendHello() throws Exception {
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendText("Hello Hanako", hanako());
        assertTrue(ok(settled(vm.sendState)) instanceof SendMessageResult);
    }

    @Test
    public void aSentTextIsInTheConversation() throws Exception {
        signUp("Tomo", 0);
        sendHello();
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadMessages(1);
        List<Message> messages = ((Messages) ok(settled(vm.getThreadsState()))).messages;
        assertEquals(1, messages.size());
        assertEquals("Hello Hanako", messages.get(0).message);
        assertFalse("sent, not received", messages.get(0).isReceive);
    }

    @Test
    public void theThreadListShowsTheConversation() throws Exception {
        signUp("Haru", 0);
        sendHello();
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadThreads();
        assertEquals(UiState.EmptyState.INSTANCE, settled(vm.getThreadsState()));
        List<MessageThread> threads = vm.getThreads().getValue();
        assertEquals(1, threads.size());
        assertEquals(1, threads.get(0).userId);
        assertEquals("Hanako", threads.get(0).nickname);
        assertEquals("Hello Hanako", threads.get(0).message);
    }

    private Message onlyMessage() throws Exception {
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadMessages(1);
        List<Message> messages = ((Messages) ok(settled(vm.getThreadsState()))).messages;
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void aSentImageIsInTheConversation() throws Exception {
        signUp("Ren", 0);
        File picture = new File(app.getCacheDir(), "cropped.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendImage(picture.getPath(), hanako());
        ok(settled(vm.sendState));
        assertFalse(onlyMessage().imageUrl.isEmpty());
    }

    @Test
    public void aSentVoiceKeepsItsLength() throws Exception {
        signUp("Tai", 0);
        File voice = new File(app.getCacheDir(), "voice.wav");
        Files.write(voice.toPath(), "RIFF".getBytes());
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendVoice(hanako(), voice.getPath(), 12);
        ok(settled(vm.sendState));
        Message sent = onlyMessage();
        assertFalse(sent.voiceUrl.isEmpty());
        assertEquals(12, sent.voiceDuration);
    }

    @Test
    public void aSentLocationKeepsItsCoordinates() throws Exception {
        signUp("Sei", 0);
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendTextPair(hanako(), "35.6586", "139.7454");
        ok(settled(vm.sendState));
        Message sent = onlyMessage();
        assertEquals("35.6586", sent.latitude);
        assertEquals("139.7454", sent.longitude);
    }

    @Test
    public void aSentPresentIsInTheConversation() throws Exception {
        signUp("Goro", 0);
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendAction(1, 4, "10", "");
        ok(settled(vm.sendState));
        Message sent = onlyMessage();
        assertEquals("a sent present", 3, sent.pointPresentCd);
        assertFalse("it expires", sent.pointPresentExpireDatetime.isEmpty());
    }

    @Test
    public void aDeletedThreadLeavesTheList() throws Exception {
        signUp("Mako", 0);
        sendHello();
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadThreads();
        settled(vm.getThreadsState());
        MessageThread thread = vm.getThreads().getValue().get(0);
        await(c -> new DeleteMessageLambda(vm, thread).invoke(c));
        ok(settled(vm.sendState));
        MessageViewModel again = new MessageViewModel(app);
        again.loadThreads();
        settled(again.getThreadsState());
        assertTrue(again.getThreads().getValue().isEmpty());
    }

    @Test
    public void aReceivedPresentOpensIntoPoints() throws Exception {
        signUp("Uta", 0);
        String giver = app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
        signUp("Yui", 1);
        String taker = app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
        // Yui writes first, so Uta has her in his thread list and answers with a present.
        MessageViewModel yui = new MessageViewModel(app);
        User uta = new User();
        SearchViewModel search = new SearchViewModel(app);
        search.search(1, 1);
        settled(search.getSearchState());
        uta.userId = search.getResultsType1().getValue().stream().filter(u -> "Uta".equals(u.nickname)).findFirst().get().userId;
        yui.sendText("Hi Uta", uta);
        ok(settled(yui.sendState));

        useKey(giver);
        MessageViewModel threads = new MessageViewModel(app);
        threads.loadThreads();
        settled(threads.getThreadsState());
        int yuiId = threads.getThreads().getValue().get(0).userId;
        MessageViewModel present = new MessageViewModel(app);
        present.sendAction(yuiId, 4, "10", "");
        ok(settled(present.sendState));

        useKey(taker);
        MessageViewModel chat = new MessageViewModel(app);
        chat.loadMessages(uta.userId);
        List<Message> messages = ((Messages) ok(settled(chat.getThreadsState()))).messages;
        Message gift = messages.stream().filter(m -> m.pointPresentCd == 0).findFirst().get();
        StatusViewModel vm = new StatusViewModel(app);
        await(c -> new PresentOpener(vm).openPresent(gift.messageId, c));
        assertEquals(new OpenPresentResult(10), ok(settled(vm.statusFlow)));
    }

    @Test
    public void aRefusedMessageShowsTheServersReason() throws Exception {
        signUp("Yoh", 0);
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendText(" ", hanako());
        UiState.Error error = (UiState.Error) settled(vm.sendState);
        assertEquals("Nothing to send", error.error.message);
        assertFalse(error.error.isPointError);
    }
}
