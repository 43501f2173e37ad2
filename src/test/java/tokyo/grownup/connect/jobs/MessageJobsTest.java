/*
 * Sends a point present and a blank text to user 1 through MessageViewModel, then checks what is
 * stored or returned. onlyMessage reloads the conversation with a new view model and requires
 * exactly one message. That holds because each test signs up a new user first, so its conversation
 * starts empty.
 */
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
 * Sending a point present (J32) and a refused message, to seeded user 1 Hanako; the other
 * message jobs run through the screens in ChatScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only userId is set; sendText gets this object and the test relies on the id alone.
     */
    private static User hanako() {
        User u = new User();
        u.userId = 1;
        return u;
    }

    private Message onlyMessage() throws Exception {
        MessageViewModel vm = new MessageViewModel(app);
        vm.loadMessages(1);
        // The cast assumes the Success carries Messages; if the state is an Error, ok fails before
        // the cast.
        List<Message> messages = ((Messages) ok(settled(vm.getThreadsState()))).messages;
        assertEquals(1, messages.size());
        return messages.get(0);
    }

    @Test
    public void aSentPresentIsInTheConversation() throws Exception {
        signUp("Goro", 0);
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendAction(1, 4, "10", "");
        // Only the send's success is checked here; the message itself is read back by a fresh
        // load.
        ok(settled(vm.sendState));
        Message sent = onlyMessage();
        assertEquals("a sent present", 3, sent.pointPresentCd);
        // isEmpty() requires a non-empty expiry string; a null one would throw instead.
        assertFalse("it expires", sent.pointPresentExpireDatetime.isEmpty());
    }

    @Test
    public void aRefusedMessageShowsTheServersReason() throws Exception {
        signUp("Yoh", 0);
        MessageViewModel vm = new MessageViewModel(app);
        // The text is a single space. The refusal arrives as an Error whose message is the
        // server's text unchanged, and it is not flagged as a point error.
        vm.sendText(" ", hanako());
        UiState.Error error = (UiState.Error) settled(vm.sendState);
        assertEquals("Nothing to send", error.error.message);
        assertFalse(error.error.isPointError);
    }
}
