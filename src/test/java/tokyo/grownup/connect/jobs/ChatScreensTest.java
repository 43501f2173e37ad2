/*
 * Runs the message features through MainActivity's screens in Robolectric against a test backend
 * with seeded user 1, Hanako. Each test signs users up, switches who is signed in by swapping the
 * ONETIME_KEY saved in watch_pref, and seeds messages through MessageViewModel before opening the
 * screens. home and chat wait for the thread list, then open the first thread's conversation.
 * Screens answer by fragment results posted as the dialogs and pickers would. layOut forces a
 * fixed-size layout so RecyclerView rows exist to find and tap. Rows in the conversation adapter
 * run newest first, index 0 being the latest message.
 */
package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import app.ui.CropImageFragment;
import app.ui.VideoThumbnailFragment;
import java.io.File;
import java.nio.file.Files;
import app.ui.ImageViewerFragment;
import app.dialog.PointErrorDialog;
import app.dialog.ConfirmDialogFragment;
import app.dialog.CustomDialogPlayVoiceFragment;
import app.dialog.OpenPresentDialog;
import androidx.fragment.app.DialogFragment;
import app.dialog.AlertMessageDialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Message;
import app.model.Messages;
import app.model.User;
import app.ui.MessageFragment;
import app.ui.MessageThreadFragment;
import app.ui.SaveFragment;
import app.ui.SettingFragment;
import app.binding.ChatInputBinding2;
import app.binding.TemplateEditBinding;
import app.dialog.MessageTemplateDialog;
import app.viewmodel.MessageViewModel;
import app.viewmodel.SearchViewModel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

/** The message jobs through the screens: the thread list (home) and the conversation, with seeded user 1 Hanako. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest extends JobTestBase {
    /**
     * The Application the activities and the view models built here share, so saved keys and files
     * are seen by both.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends text from the signed-in user to user 1 through the view model, outside any screen, so
     * a thread with Hanako exists before the screens open.
     */
    private void send(String text) throws Exception {
        User hanako = new User();
        hanako.userId = 1;
        MessageViewModel vm = new MessageViewModel(app);
        vm.sendText(text, hanako);
        // settled waits for the send state to finish and ok checks the result, so the message is
        // stored before the screens read it.
        ok(settled(vm.sendState));
    }

    /**
     * The home list once its first thread shows Hanako.
     */
    private static MessageThreadFragment home(MainActivity main) throws Exception {
        return home(main, "Hanako");
    }

    /**
     * Waits for the thread list in the container, then for its first row's nickname; the list
     * fills only after the threads load.
     */
    private static MessageThreadFragment home(MainActivity main, String partner) throws Exception {
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessageThreadFragment);
        MessageThreadFragment list = (MessageThreadFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> partner.contentEquals(list.binding.getNicknameText1().getText()));
        return list;
    }

    /** Opens the conversation with Hanako from the first thread of the home list. */
    private static MessageFragment chat(MainActivity main) throws Exception {
        return chat(main, "Hanako");
    }

    /**
     * A click on the first row's placeholder opens the conversation; the wait needs both the
     * partner's name in the title and at least one message, so the history has loaded.
     */
    private static MessageFragment chat(MainActivity main, String partner) throws Exception {
        home(main, partner).binding.getBackPlaceHolder1().performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessageFragment);
        MessageFragment chat = (MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> partner.contentEquals(chat.binding.titleText.getText()) && chat.getMessageAdapter().getItemCount() > 0);
        return chat;
    }

    /**
     * Measures and lays out at a fixed 480 by 800 px, so the RecyclerView binds the rows that fit
     * and viewWith and isShown can see them.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** J25: the home list shows the thread; its long press and the dialog's OK delete it, and the list refreshes. */
    @Test
    public void aThreadIsDeletedFromTheHomeList() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Haru", 0);
        // Seeds one thread with Hanako, so the home list has a first row.
        send("Hello Hanako");
        MainActivity main = started();
        MessageThreadFragment list = home(main);
        assertEquals("Hello Hanako", list.binding.getMessage1().getText().toString());
        // The long press opens the delete confirmation as a child dialog; idling lets it attach
        // before its answer is posted.
        list.binding.getBackPlaceHolder1().performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Posts the confirmation's OK on the child manager the list listens on.
        list.getChildFragmentManager().setFragmentResult("KEY_CONFIRM_DELETE", new Bundle());
        // The first row is hidden once the list is reloaded without the thread.
        idleUntil(() -> list.binding.getBackPlaceHolder1().getVisibility() != View.VISIBLE);
        // A fresh view model reloads from the backend, so the deletion is checked there, not only
        // on screen.
        MessageViewModel again = new MessageViewModel(app);
        again.loadThreads();
        settled(again.getThreadsState());
        assertTrue(again.getThreads().getValue().isEmpty());
    }

    /** J26: a thread opens the conversation, which shows the newest 50 of 57 messages, hers as well as his; a fast fling up loads the older ones once. */
    @Test
    public void aConversationOpensAndPagesBack() throws Exception {
        // Raised while both accounts are made and the 57 messages go out; the finally puts 30 back
        // even on failure.
        backend.set("signup_points", "300");
        try {
            signUp("Kai", 0);
            // Kai's key, saved before Rin's sign-up replaces it.
            String kai = key();
            signUp("Rin", 1);
            String rin = key();
            // Signed in as Rin, the search finds Kai.
            User him = found("Kai", 1);
            // Signed in as Kai, the search finds Rin.
            useKey(kai);
            User her = found("Rin", 0);
            // Odd numbers go from Kai to Rin and even ones from Rin to Kai, so message 57, the
            // newest, is his and message 56 is hers.
            for (int i = 1; i <= 57; i++) {
                useKey(i % 2 == 1 ? kai : rin);
                MessageViewModel vm = new MessageViewModel(app);
                vm.sendText("Message " + i, i % 2 == 1 ? her : him);
                ok(settled(vm.sendState));
            }
            // The conversation is opened as Kai.
            useKey(kai);
        } finally {
            backend.set("signup_points", "30");
        }
        MainActivity main = started();
        MessageFragment chat = chat(main, "Rin");
        RecyclerView list = chat.binding.recyclerView;
        // The first page holds 50 of the 57, the newest.
        idleUntil(() -> list.getAdapter().getItemCount() == 50);
        layOut(list);
        assertTrue("his text shows", viewWith(list, "Message 57").isShown());
        assertTrue("her text shows", viewWith(list, "Message 56").isShown());
        // A fast fling up, on past the oldest message: frames of 10 px, 10 ms apart, the screen taking in
        // what has come after every other frame, so a frame can come between a page's reply and its rows.
        for (int frame = 0; frame < 300; frame++) {
            list.scrollBy(0, -10);
            layOut(list);
            // Real time passes so background replies can arrive between scrolls.
            Thread.sleep(10);
            list.scrollBy(0, -10);
            layOut(list);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Twenty more pauses of 20 ms, 400 ms in all, with idles so late page replies are handled.
        for (int i = 0; i < 20; i++) { // replies still on the way come in
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 57, not more: the older page was added once, not twice.
        assertEquals(57, list.getAdapter().getItemCount());
        // Newest first, so index 56 is the oldest message.
        assertEquals("Message 1", ((Message) chat.getMessageAdapter().messages.get(56)).message);
    }

    /** J27: text typed into the conversation and sent shows in it. */
    @Test
    public void aTypedTextIsSentIntoTheConversation() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Sora", 0);
        // Seeds a thread with Hanako so the conversation can be opened.
        send("Hello Hanako");
        MainActivity main = started();
        MessageFragment chat = chat(main);
        chat.binding.searchInput.setText("Are you free on Sunday?");
        ((ChatInputBinding2) chat.binding).getSendImage().performClick();
        // Two messages: the seeded one and the typed one.
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // Index 0 is the newest, the text just sent.
        assertEquals("Are you free on Sunday?", ((Message) chat.getMessageAdapter().messages.get(0)).message);
        // Sending clears the input.
        assertEquals("", chat.binding.searchInput.getText().toString());
    }

    /** J34: three templates saved from Settings; the conversation's template button sends the one chosen. */
    @Test
    public void aSavedTemplateIsSentFromTheConversation() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Nao", 0);
        send("Hello Hanako");
        MainActivity main = started();
        // Waits for home so MainActivity is settled before the container is replaced.
        home(main);
        // commitNow puts Settings in place at once, so its list can be read on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingFragment()).commitNow();
        // The settings rows, laid out below so rows exist to search.
        RecyclerView rows = ((SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.container)).binding.recyclerView;
        layOut(rows);
        // Clicks the row whose text is the template-edit label, which opens the template form.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (viewWith(rows.getChildAt(i), app.getString(R.string.text_edit_message_template)) != null) rows.getChildAt(i).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SaveFragment);
        // The form holds three template fields; the first is what the conversation sends below.
        SaveFragment form = (SaveFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.firstEdit.setText("See you at the station");
        form.binding.secondEdit.setText("Good night");
        form.binding.thirdEdit.setText("Thank you!");
        ((TemplateEditBinding) form.binding).getMTextTitle().performClick(); // save
        // The save is done once its result dialog shows.
        idleUntil(() -> shows(main, app.getString(R.string.dialog_save_result)));
        // Goes back to the thread list so chat can open the conversation from it.
        main.showMessageList();
        MessageFragment chat = chat(main);
        ((ChatInputBinding2) chat.binding).getTemplateImage().performClick();
        // The template dialog must be attached before its answer is posted.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageTemplateDialog));
        // Picks template 0, the first field saved above.
        main.getSupportFragmentManager().setFragmentResult("KEY_MESSAGE_TEMPLATE", bundleOf("RESULT_SELECTED_KEY", 0));
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // The newest message is that first template's text.
        assertEquals("See you at the station", ((Message) chat.getMessageAdapter().messages.get(0)).message);
    }

    /**
     * The signed-in user's one-time key, empty if none is saved.
     */
    private String key() {
        return app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getString("ONETIME_KEY", "");
    }

    /**
     * Saving another user's key switches who the view models and screens act for.
     */
    private void useKey(String key) {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().putString("ONETIME_KEY", key).commit();
    }

    /** The user of that nickname as the signed-in user (of sex mySex) finds them in the search. */
    private User found(String nickname, int mySex) throws Exception {
        // A new search as the signed-in user; the first argument is as the other calls pass it.
        SearchViewModel search = new SearchViewModel(app);
        search.search(1, mySex);
        settled(search.getSearchState());
        // get throws if no result has the nickname, which fails the test.
        return search.getResultsType1().getValue().stream().filter(u -> nickname.equals(u.nickname)).findFirst().get();
    }

    /** Taps the message row that shows the text, as the user would. */
    private static void tapRow(RecyclerView list, String text) throws Exception {
        // The first matching row.
        tapRow(list, text, 0);
    }

    /** Taps the n-th of the message rows that show the text. */
    private static void tapRow(RecyclerView list, String text, int n) throws Exception {
        // Lays out on every poll, since rows bind only in layout; for n above 0 the wait ends
        // after the first poll.
        idleUntil(() -> {
            layOut(list);
            return viewWith(list.getChildAt(n), text) != null || n > 0;
        });
        // Matches are counted so the first n are skipped and the next one is tapped.
        int found = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = viewWith(list.getChildAt(i), text);
            if (view == null || found++ < n) continue;
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            view.performClick();
            return;
        }
        // Fewer than n + 1 rows show the text.
        throw new AssertionError("no row " + n + " shows " + text);
    }

    /** J32: a present Uta sends Yui shows in her conversation; tapping it asks, and its Open button opens it into her points. */
    @Test
    public void aReceivedPresentOpensFromTheConversation() throws Exception {
        // Uta is made first, so Yui's sign-up leaves Yui signed in.
        signUp("Uta", 0);
        String uta = key();
        signUp("Yui", 1);
        String yui = key();
        // Signed in as Yui, who searches and finds Uta.
        SearchViewModel search = new SearchViewModel(app);
        search.search(1, 1);
        settled(search.getSearchState());
        User him = search.getResultsType1().getValue().stream().filter(u -> "Uta".equals(u.nickname)).findFirst().get();
        MessageViewModel hello = new MessageViewModel(app);
        // Yui's hello makes the thread Uta's present goes into.
        hello.sendText("Hi Uta", him);
        ok(settled(hello.sendState));
        // Switches to Uta to send the present.
        useKey(uta);
        MessageViewModel threads = new MessageViewModel(app);
        // Uta's first thread is with Yui, the only partner, and gives Yui's user id.
        threads.loadThreads();
        settled(threads.getThreadsState());
        MessageViewModel present = new MessageViewModel(app);
        // Sends the present with the value 10 that the later checks expect.
        present.sendAction(threads.getThreads().getValue().get(0).userId, 4, "10", "");
        ok(settled(present.sendState));

        // Back as Yui, the receiver.
        useKey(yui);
        // Points are read before opening, so the gain can be checked.
        int before = myAccount().pointAndCoin;
        MainActivity main = started();
        MessageFragment chat = chat(main, "Uta");
        tapRow(chat.binding.recyclerView, app.getString(R.string.text_receive_present));
        answer(main, OpenPresentDialog.class, "Open");
        // The points dialog shows the 10 added.
        idleUntil(() -> shows(main, app.getString(R.string.dialog_present_add_point, 10)));
        // The backend balance must have risen by exactly 10.
        assertEquals(before + 10, myAccount().pointAndCoin);
    }

    /** J33: a locked photo and a locked voice cost points: the photo, asked about and confirmed, opens in the viewer; the voice opens its player, whose play button, with too few points left, opens the buy-points dialog. */
    @Test
    public void aLockedPhotoAndVoiceAreUnlockedWithPoints() throws Exception {
        // The finally puts 30 back even if the sign-up fails.
        backend.set("signup_points", "0"); // the login bonus alone: one photo's cost
        try {
            signUp("Ken", 0);
        } finally {
            backend.set("signup_points", "30");
        }
        // Ken's key, kept before Emi's sign-up replaces it.
        String ken = key();
        signUp("Emi", 1);
        // Signed in as Emi, the search finds Ken.
        User him = found("Ken", 1);
        // A small file in the cache gives sendVoice a path to send.
        File recording = new File(app.getCacheDir(), "voice.wav");
        Files.write(recording.toPath(), new byte[] {'R', 'I', 'F', 'F'});
        MessageViewModel voice = new MessageViewModel(app);
        // The 5 given with the voice is its length.
        voice.sendVoice(him, recording.getPath(), 5);
        ok(settled(voice.sendState));
        // A small file named as the cropped picture gives sendImage a path to send.
        File picture = new File(app.getCacheDir(), "cropped.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        MessageViewModel photo = new MessageViewModel(app);
        photo.sendImage(picture.getPath(), him);
        ok(settled(photo.sendState));
        // The host has no audio decoder: the player reads any voice as 5 seconds long.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        // Back as Ken, the receiver of the photo and voice.
        useKey(ken);
        // Ken starts with 5 points.
        assertEquals(5, myAccount().pointAndCoin);
        MainActivity main = started();
        MessageFragment chat = chat(main, "Emi");
        // The locked photo's row, found by its label.
        tapRow(chat.binding.recyclerView, app.getString(R.string.text_show_image));
        idleUntil(() -> shows(main, app.getString(R.string.dialog_confirm_show_image)));
        answer(main, ConfirmDialogFragment.class, "OK");
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.frontContainer) instanceof ImageViewerFragment);
        // Opening the photo took all 5 points.
        assertEquals(0, myAccount().pointAndCoin);
        // Closes the viewer, leaving the conversation.
        main.getSupportFragmentManager().popBackStackImmediate();
        // The voice row is searched after a new layout.
        RecyclerView list = chat.binding.recyclerView;
        layOut(list);
        View voiceRow = null;
        // The last row whose received-voice view is shown is kept.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.receiveVoice).isShown()) voiceRow = list.getChildAt(i).findViewById(R.id.receiveVoice);
        voiceRow.performClick();
        // Waits until the player dialog is attached and its text view is shown.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomDialogPlayVoiceFragment)
                && dialog(main, CustomDialogPlayVoiceFragment.class).binding.emailText.isShown()); // the voice is prepared
        answer(main, CustomDialogPlayVoiceFragment.class, "Play");
        // Either dialog counts, since both are what too few points can open.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PointErrorDialog || f instanceof AlertMessageDialogFragment));
    }

    /** The attachment button, then the attachment dialog's choice: the camera it starts. */
    private static Intent attachFromCamera(MainActivity main, MessageFragment chat, int choice) {
        ((ChatInputBinding2) chat.binding).getAttachmentImage().performClick();
        // Idles so the attachment dialog attaches before its answer is posted.
        shadowOf(Looper.getMainLooper()).idle();
        // Posts the attachment dialog's choice directly.
        main.getSupportFragmentManager().setFragmentResult("KEY_CHOOSE_ATTACHMENT", bundleOf("RESULT_SELECTED_KEY", choice));
        // Idles so the choice starts the camera.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the started activity, so the caller can answer it as the camera.
        return shadowOf(main).getNextStartedActivityForResult().intent;
    }

    /** J28: the attachment button, the camera, the crop screen's answer: the photo is sent into the conversation. */
    @Test
    public void aPhotoFromTheCameraIsSent() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Jun", 0);
        // Seeds a thread with Hanako so the conversation can be opened.
        send("Hello Hanako");
        MainActivity main = started();
        MessageFragment chat = chat(main);
        // Choice 1 starts the photo camera.
        Intent camera = attachFromCamera(main, chat, 1); // camera
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's result comes with no data intent.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop screen must be attached before its answer is posted.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CropImageFragment));
        // The crop's output is written first, so the URI posted below names a real file.
        File cropped = new File(app.getCacheDir(), "cropped.jpg");
        Files.write(cropped.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Bundle crop = new Bundle();
        crop.putString("RESULT_URI", Uri.fromFile(cropped).toString());
        main.getSupportFragmentManager().setFragmentResult("KEY_CROP_IMAGE", crop); // the crop screen's OK
        // Two messages: the seeded one and the photo.
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // The newest message carries the photo's URL.
        assertTrue(!((Message) chat.getMessageAdapter().messages.get(0)).imageUrl.isEmpty());
    }

    /** J31: the location button opens the map; its answer sends the place, which the conversation lists; on her side the locked place, asked about and confirmed, costs a place's points and opens in the map viewer (the maps say the host lacks Play services). */
    @Test
    public void aLocationIsSentAndShown() throws Exception {
        // Mio is made first; Aki's sign-up leaves Aki signed in.
        signUp("Mio", 1);
        String mio = key();
        signUp("Aki", 0);
        MessageViewModel hello = new MessageViewModel(app);
        // Signed in as Aki, Aki's hello to Mio makes the thread.
        hello.sendText("Hello Mio", found("Mio", 0));
        ok(settled(hello.sendState));
        MainActivity main = started();
        MessageFragment chat = chat(main, "Mio");
        ((ChatInputBinding2) chat.binding).getLocationImage().performClick();
        // The location button replaces the conversation with the map screen.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof app.ui.SendLocationFragment);
        Bundle place = new Bundle();
        place.putString("RESULT_LATITUDE", "35.6586");
        place.putString("RESULT_LONGITUDE", "139.7454");
        // The answer carries latitude and longitude as strings.
        main.getSupportFragmentManager().setFragmentResult("KEY_SEND_LOCATION", place); // the map's send button
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // The newest message holds the latitude as sent.
        assertEquals("35.6586", ((Message) chat.getMessageAdapter().messages.get(0)).latitude);
        // Switches to Mio, the receiver.
        useKey(mio);
        // Points before opening, so the cost can be checked.
        int before = myAccount().pointAndCoin;
        MainActivity hers = started();
        MessageFragment herChat = chat(hers, "Aki");
        // The locked place's row, found by its label.
        tapRow(herChat.binding.recyclerView, app.getString(R.string.text_show_location));
        idleUntil(() -> shows(hers, app.getString(R.string.dialog_confirm_show_location)));
        answer(hers, ConfirmDialogFragment.class, "OK");
        idleUntil(() -> hers.getSupportFragmentManager().findFragmentById(R.id.frontContainer) instanceof app.ui.LocationFragment);
        // Opening the place cost 5 points.
        assertEquals(before - 5, myAccount().pointAndCoin);
    }

    /** J29: the attachment button, the video camera, the preview's OK: the video is sent into the conversation. */
    @Test
    public void aVideoFromTheCameraIsSent() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Rei", 0);
        // Seeds a thread with Hanako so the conversation can be opened.
        send("Hello Hanako");
        MainActivity main = started();
        MessageFragment chat = chat(main);
        // Choice 3 starts the video camera.
        Intent camera = attachFromCamera(main, chat, 3); // video camera
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        Files.write(new File(app.getCacheDir(), "video.mp4").toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'}); // what the camera recorded
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        // The video preview must be attached before its answer is posted.
        idleUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoThumbnailFragment));
        Bundle preview = new Bundle();
        preview.putString("RESULT_URI", Uri.fromFile(new File(app.getCacheDir(), "video.mp4")).toString());
        main.getSupportFragmentManager().setFragmentResult("KEY_CONFIRM_VIDEO", preview); // the preview's OK
        // Two messages: the seeded one and the video.
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // The newest message carries the video's URL.
        assertTrue(!((Message) chat.getMessageAdapter().messages.get(0)).videoUrl.isEmpty());
    }

    /** J30: with the microphone allowed, the mic button opens the recorder; holding its button 5 seconds records a voice message that is sent. */
    @Test
    public void holdingTheMicRecordsAVoiceMessage() throws Exception {
        // The second argument is as signUp's other calls pass it.
        signUp("Mei", 0);
        send("Hello Hanako");
        // The microphone permission is granted before the screen opens.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The host has no audio decoder: the player reads the recording as the 5 seconds it was held.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        MainActivity main = started();
        MessageFragment chat = chat(main);
        ((ChatInputBinding2) chat.binding).getMicImage().performClick();
        // The visible footer shows the recorder is open.
        idleUntil(() -> chat.binding.footerContainer.getVisibility() == View.VISIBLE);
        View record = chat.binding.imageThree;
        // Pressing down starts recording with the label changed at once, without idling.
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(app.getString(R.string.caption_now_recording2), chat.binding.labelTwo.getText().toString());
        idleUntil(() -> new File(app.getCacheDir(), "recorded_voice.raw").exists()); // the recorder's thread has begun its file
        // Advances the main looper's clock by 5 seconds, the time the button is held.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        // The release, at 5000 ms, ends the recording and sends it.
        record.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 5000, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // Two messages: the seeded one and the voice.
        idleUntil(() -> chat.getMessageAdapter().getItemCount() == 2);
        // The newest message's length is the 5 seconds held.
        assertEquals(5, ((Message) chat.getMessageAdapter().messages.get(0)).voiceDuration);
    }
}
