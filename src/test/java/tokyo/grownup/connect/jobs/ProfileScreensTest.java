package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import app.dialog.ActionResultDialogFragment;
import app.dialog.AlertMessageDialogFragment;
import app.dialog.PointErrorDialog;
import app.dialog.RadioDialog;
import app.dialog.SendLikeDialog;
import app.model.UiState;
import app.model.User;
import app.binding.ProfileEditBinding;
import app.model.LoginUser;
import app.binding.PostAttachmentBinding;
import app.dialog.ConfirmDialogFragment;
import app.ui.AlbumContentFragment;
import app.ui.AlbumFragment;
import app.ui.AlbumTabFragment;
import app.ui.MyPageFragment;
import app.ui.VoiceRecorderFragment3;
import app.ui.MemoryLiveMenuFragment;
import app.ui.PostAlbumFragment;
import app.ui.ProfileFragment3;
import app.ui.ProfileFragment2;
import app.ui.SearchNewcomerFragment;
import app.viewmodel.PostAlbumRunner;
import app.viewmodel.UserViewModel;
import app.viewmodel.UserViewModel2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

/**
 * My profile, voice and album (J10–J12), newcomers (J13), another user's profile (J22), likes (J23)
 * and report / block (J24) through the screens. Seeded users: 1 Hanako, 2 Yuki (women), 3 Taro (man).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The newcomer card's buttons under its picture: 0 report/block, 1 next, 2 like. */
    private static View cardButton(SearchNewcomerFragment card, int i) {
        ViewGroup body = (ViewGroup) ((ViewGroup) card.requireView()).getChildAt(1);
        return ((ViewGroup) body.getChildAt(body.getChildCount() - 1)).getChildAt(i);
    }

    private static SearchNewcomerFragment newcomers(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.naviSearch).performClick();
        idleUntil(() -> shown(main) instanceof SearchNewcomerFragment && ((SearchNewcomerFragment) shown(main)).currentItem.userId > 0);
        return (SearchNewcomerFragment) shown(main);
    }

    /** J13: the search tab shows newcomers of the other sex one card at a time; "next" turns the card. */
    @Test
    public void newcomersShowOneCardAtATime() throws Exception {
        signUp("Ryo", 0);
        MainActivity main = started();
        SearchNewcomerFragment card = newcomers(main);
        int first = card.currentItem.userId;
        assertEquals(1, card.currentItem.sexCd);
        assertEquals(card.currentItem.nickname, text(card.requireView(), R.id.nickName));
        cardButton(card, 1).performClick();
        idleUntil(() -> card.currentItem.userId != first);
        assertEquals(1, card.currentItem.sexCd);
        assertEquals(card.currentItem.nickname, text(card.requireView(), R.id.nickName));
    }

    private static boolean showing(MainActivity main, Class<? extends Fragment> type) {
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance);
    }

    /** Answers the radio dialog on top with its own buttons: the choice on screen, then OK. */
    private static void choose(MainActivity main, int choice) throws InterruptedException {
        idleUntil(() -> showing(main, RadioDialog.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RadioDialog radio = dialog(main, RadioDialog.class);
        View option = radio.binding.optionGroup.findViewById(choice);
        assertTrue(option.isShown() && radio.binding.confirmButton.isShown());
        option.performClick();
        radio.binding.confirmButton.performClick();
        idleUntil(() -> !radio.isAdded());
    }

    /** Answers the confirmation dialog on top with its own OK button. */
    private static void confirm(MainActivity main) throws InterruptedException {
        idleUntil(() -> showing(main, ConfirmDialogFragment.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ConfirmDialogFragment asked = dialog(main, ConfirmDialogFragment.class);
        View ok = ((app.binding.QuadTextBinding) androidx.databinding.DataBindingUtil.getBinding(asked.requireView())).secondView;
        assertTrue(ok.isShown());
        ok.performClick();
        idleUntil(() -> !asked.isAdded());
    }

    /** Turns the newcomer cards until the named user's shows, then taps the picture to open the profile. */
    private static ProfileFragment2 profileOf(MainActivity main, String nickname) throws InterruptedException {
        SearchNewcomerFragment card = newcomers(main);
        for (int i = 0; i < 60 && !nickname.equals(text(card.requireView(), R.id.nickName)); i++) {
            String was = text(card.requireView(), R.id.nickName);
            int at = card.getSearchViewModel().getPageIndex();
            cardButton(card, 1).performClick();
            idleUntil(() -> card.getSearchViewModel().getPageIndex() != at || !was.equals(text(card.requireView(), R.id.nickName)));
        }
        ViewGroup body = (ViewGroup) ((ViewGroup) card.requireView()).getChildAt(1);
        body.getChildAt(0).performClick(); // the picture
        idleUntil(() -> shown(main) instanceof ProfileFragment2);
        ProfileFragment2 profile = (ProfileFragment2) shown(main);
        idleUntil(() -> nickname.contentEquals(profile.binding.searchHint.getText()));
        return profile;
    }

    /** J22: a newcomer's picture opens her profile, which loads her introduction; her album tile opens her album, whose menu reports her. */
    @Test
    public void aNewcomersProfileAndAlbumOpenFromHerCard() throws Exception {
        signUp("Sora", 1);
        UserViewModel poster = new UserViewModel(app);
        MultipartBody.Part picture = MultipartBody.Part.createFormData("picture", "album.jpg",
                RequestBody.create(new byte[] {(byte) 0xff, (byte) 0xd8}, MediaType.parse("image/*")));
        await(c -> new PostAlbumRunner(poster, 3, "By the sea", picture).doIt(c));
        ok(settled(poster.albumState));
        poster.saveProfile("Sora", "1995-05-05", "日本 東京都 港区", "I love the sea", 1, 1, 1, 0, "");
        ok(settled(poster.albumState));
        signUp("Kou", 0);
        MainActivity main = started();
        ProfileFragment2 profile = profileOf(main, "Sora");
        idleUntil(() -> "I love the sea".contentEquals(profile.binding.labelFour.getText()));
        profile.binding.imageThree.performClick(); // the album image tile
        idleUntil(() -> shown(main) instanceof AlbumTabFragment);
        idleUntil(() -> shows(main, "By the sea"));
        main.getSupportFragmentManager().setFragmentResult("KEY_CHOOSE_REPORT_BLOCK", bundleOf("RESULT_SELECTED_KEY", 1)); // the album menu's "report"
        idleUntil(() -> showing(main, ActionResultDialogFragment.class) && ((AlbumTabFragment) shown(main)).user.isReport);
    }

    /** J23: the first like is free; later likes pick a package in the like dialog, until the points run out. */
    @Test
    public void aFreeLikeThenPaidLikesUntilThePointsRunOut() throws Exception {
        signUp("Taku", 0);
        MainActivity main = started();
        ProfileFragment2 profile = profileOf(main, "Hanako");
        profile.binding.imageOne.performClick(); // like
        idleUntil(() -> showing(main, ActionResultDialogFragment.class));
        for (int i = 0; i < 4; i++) { // 35 points: three packages of 3 likes at 10 points, not four
            profile.binding.imageOne.performClick();
            idleUntil(() -> showing(main, SendLikeDialog.class) && dialog(main, SendLikeDialog.class).getResults().size() == 2);
            SendLikeDialog like = dialog(main, SendLikeDialog.class);
            assertEquals("10", like.binding.seventhText.getText().toString()); // the second package's price
            like.requireView().findViewById(R.id.button2).performClick();
            idleUntil(() -> !showing(main, SendLikeDialog.class) && !(profile.getUserViewModel().getApproachState().getValue() instanceof UiState.Loading));
            if (i < 3) assertEquals(35 - 10 * (i + 1), myAccount().pointAndCoin);
        }
        idleUntil(() -> showing(main, PointErrorDialog.class) || showing(main, AlertMessageDialogFragment.class));
        assertEquals(5, myAccount().pointAndCoin);
    }

    /** J32: her profile's present icon opens the present dialog; the points chosen in it are sent to her as a present; the profile confirms it. */
    @Test
    public void aPresentIsSentFromHerProfile() throws Exception {
        signUp("Goro", 0);
        MainActivity main = started();
        ProfileFragment2 profile = profileOf(main, "Yuki");
        int before = myAccount().pointAndCoin;
        idleUntil(() -> {
            profile.binding.imageFour.performClick(); // the present icon, once her profile has loaded
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return showing(main, app.dialog.SpinnerDialogFragment.class);
        });
        app.dialog.SpinnerDialogFragment present = dialog(main, app.dialog.SpinnerDialogFragment.class);
        idleUntil(() -> present.binding.spinner.getCount() == 2);
        present.binding.spinner.setSelection(0); // 10 points
        viewWith(present.requireView(), "Send").performClick();
        idleUntil(() -> shows(main, app.getString(R.string.dialog_send_point_result)));
        assertEquals(before - 10, myAccount().pointAndCoin);
    }

    /** J22/J28: the profile's message bar sends him a photo from the camera, through the crop screen; the profile confirms it. */
    @Test
    public void aPhotoIsSentFromHisProfile() throws Exception {
        signUp("Ren", 0);
        signUp("Aya", 1);
        MainActivity main = started();
        ProfileFragment2 profile = profileOf(main, "Ren");
        profile.binding.imageFive.performClick(); // the photo button
        idleUntil(() -> showing(main, RadioDialog.class));
        main.getSupportFragmentManager().setFragmentResult("KEY_CHOOSE_IMAGE", bundleOf("RESULT_SELECTED_KEY", 1)); // the camera
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        idleUntil(() -> showing(main, app.ui.CropImageFragment.class));
        java.io.File cropped = new java.io.File(app.getCacheDir(), "cropped.jpg");
        java.nio.file.Files.write(cropped.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Bundle crop = new Bundle();
        crop.putString("RESULT_URI", android.net.Uri.fromFile(cropped).toString());
        main.getSupportFragmentManager().setFragmentResult("KEY_CROP_IMAGE", crop); // the crop screen's OK
        idleUntil(() -> showing(main, ActionResultDialogFragment.class));
    }

    /**
     * J24: the card's report/block menu hides the woman shown and the card turns to the next one; a profile's menu reports her,
     * then blocks her: the profile closes onto the card of the user after her, and she can't be opened again.
     */
    @Test
    public void aReportedThenBlockedUserCanNoLongerBeOpened() throws Exception {
        signUp("Mei", 1);
        signUp("Rin", 1);
        signUp("Masa", 0);
        MainActivity main = started();
        SearchNewcomerFragment card = newcomers(main);
        String next = card.getSearchViewModel().getResultsType1().getValue().get(card.getSearchViewModel().getPageIndex() + 1).nickname;
        assertTrue(cardButton(card, 0).isShown());
        cardButton(card, 0).performClick(); // report / block
        choose(main, 2); // hide her
        tapResult(main);
        assertEquals(next, text(card.requireView(), R.id.nickName));

        ProfileFragment2 profile = profileOf(main, "Yuki");
        int yuki = profile.user.userId;
        java.util.List<User> loaded = card.getSearchViewModel().getResultsType1().getValue();
        String after = loaded.get(card.getSearchViewModel().getPageIndex() + 1).nickname;
        assertTrue(profile.binding.imageNine.isShown());
        profile.binding.imageNine.performClick();
        choose(main, 1); // report
        idleUntil(() -> profile.user.isReport);
        tapResult(main);
        profile.binding.imageNine.performClick();
        choose(main, 2); // block
        tapResult(main); // its OK goes back
        idleUntil(() -> shown(main) == card && card.getView() != null && after.equals(text(card.requireView(), R.id.nickName)));
        UserViewModel2 again = new UserViewModel2(app);
        again.getUserData(yuki);
        assertEquals("This user is not available", ((UiState.Error) settled(again.getActionState())).error.message);
    }

    /** J10: the profile editor changes nickname, birthday, income, hobby, occupation, city, introduction and photo, each through its dialog, and saves them. */
    @Test
    public void anEditedProfileIsSavedWithItsPhoto() throws Exception {
        signUp("Yoko", 1);
        MainActivity main = started();
        main.openProfileEditor();
        idleUntil(() -> shown(main) instanceof ProfileFragment3
                && "Yoko".contentEquals(((ProfileFragment3) shown(main)).binding.labelView.getText()));
        ProfileFragment3 form = (ProfileFragment3) shown(main);
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        form.binding.labelView.performClick();
        idleUntil(() -> showing(main, app.dialog.TextInputDialog.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.dialog.TextInputDialog name = dialog(main, app.dialog.TextInputDialog.class);
        name.binding.inputField.setText("Yoko-chan");
        assertTrue(name.binding.subtitleView.isShown());
        name.binding.subtitleView.performClick(); // its OK
        form.binding.subtitleView.performClick();
        idleUntil(() -> showing(main, app.dialog.DatePickerDialogFragment.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.dialog.DatePickerDialogFragment day = dialog(main, app.dialog.DatePickerDialogFragment.class);
        day.binding.datePicker.updateDate(1992, 5, 9);
        assertTrue(day.binding.confirmButton.isShown());
        day.binding.confirmButton.performClick();
        View[] rows = {form.binding.valueView, form.binding.hintView, form.binding.actionView}; // income, hobby, occupation
        for (int i = 0; i < 3; i++) {
            assertTrue(rows[i].isShown());
            rows[i].performClick();
            choose(main, 3 - i);
        }
        android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        org.robolectric.Shadows.shadowOf(gps).setProviderEnabled("gps", false); // location off: the prefecture list
        org.robolectric.Shadows.shadowOf(gps).setProviderEnabled("network", false);
        form.binding.titleView.performClick();
        choose(main, 27);
        idleUntil(() -> !form.cities.cities.isEmpty());
        int city = form.cities.cities.keySet().iterator().next();
        choose(main, city);
        form.binding.inputField.setText("I like the sea");
        java.io.File photo = java.io.File.createTempFile("cropped", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        form.binding.iconImage.performClick(); // camera or gallery: the cropper's answer
        Bundle cropped = new Bundle();
        cropped.putString("RESULT_URI", android.net.Uri.fromFile(photo).toString());
        fm.setFragmentResult("KEY_CROP_IMAGE", cropped);
        ((ProfileEditBinding) form.binding).getSaveText().performClick();
        idleUntil(() -> shows(main, app.getString(R.string.dialog_save_result)));
        LoginUser me = myAccount();
        assertEquals("Yoko-chan", me.nickname);
        assertEquals("1992-06-09", me.birthday);
        assertEquals(3, me.profileParam1);
        assertEquals(2, me.profileParam2);
        assertEquals(1, me.profileParam3);
        assertTrue(me.address, me.address.contains(form.cities.cities.get(city)));
        assertEquals("I like the sea", me.selfIntroduction);
        assertTrue("the photo is uploaded", !me.imageUrl.isEmpty());
    }

    /** J12: my album's image menu posts a photo from the camera with a comment, edits the comment and deletes it; its voice menu posts a recording. */
    @Test
    public void myAlbumImageIsPostedEditedAndDeleted() throws Exception {
        signUp("Rika", 1);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = started();
        androidx.fragment.app.FragmentManager fm = main.getSupportFragmentManager();
        main.findViewById(R.id.naviMemoryLive).performClick();
        idleUntil(() -> showing(main, MemoryLiveMenuFragment.class));
        dialog(main, MemoryLiveMenuFragment.class).binding.imageThree.performClick(); // my album
        idleUntil(() -> shown(main) instanceof AlbumFragment);
        shown(main).requireView().findViewById(R.id.menuImage).performClick();
        choose(main, 0); // new post
        confirm(main); // overwrite
        idleUntil(() -> shown(main) instanceof PostAlbumFragment);
        PostAlbumFragment post = (PostAlbumFragment) shown(main);
        assertTrue(post.binding.imageView.isShown());
        post.binding.imageView.performClick(); // the camera
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.content.Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        idleUntil(() -> shown(main) instanceof app.ui.CropImageFragment);
        java.io.File photo = java.io.File.createTempFile("album", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[] {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        Bundle cropped = new Bundle();
        cropped.putString("RESULT_URI", android.net.Uri.fromFile(photo).toString());
        fm.setFragmentResult("KEY_CROP_IMAGE", cropped); // the crop screen's OK: its answer, then it closes
        fm.popBackStack();
        idleUntil(() -> shown(main) == post);
        post.binding.inputField.setText("At the beach");
        ((PostAttachmentBinding) post.binding).getPostButton().performClick();
        confirm(main);
        idleUntil(() -> shown(main) instanceof AlbumFragment);
        assertEquals("At the beach", myAccount().albumImageComment);

        shown(main).requireView().findViewById(R.id.menuImage).performClick();
        choose(main, 1); // edit
        idleUntil(() -> shown(main) instanceof AlbumContentFragment
                && "At the beach".contentEquals(((AlbumContentFragment) shown(main)).binding.messageInput.getText()));
        AlbumContentFragment content = (AlbumContentFragment) shown(main);
        content.binding.messageInput.setText("Summer");
        content.binding.titleText.performClick(); // send the comment
        idleUntil(() -> "Summer".contentEquals(content.binding.subtitleText.getText()));
        assertEquals("Summer", myAccount().albumImageComment);

        ((app.binding.CommentBinding) content.binding).getMCallButton().performClick(); // the menu
        choose(main, 2); // delete
        confirm(main);
        idleUntil(() -> shown(main) instanceof AlbumFragment);
        assertTrue(myAccount().albumImageUrl.isEmpty());

        shown(main).requireView().findViewById(R.id.menuVoice).performClick();
        choose(main, 0); // new post
        confirm(main); // overwrite
        idleUntil(() -> shown(main) instanceof PostAlbumFragment);
        PostAlbumFragment voice = (PostAlbumFragment) shown(main);
        voice.binding.imageView.performClick(); // the microphone: the recorder
        idleUntil(() -> shown(main) instanceof app.ui.VoiceRecorderFragment);
        app.binding.ItemDetailBinding recorder = androidx.databinding.DataBindingUtil.getBinding(shown(main).requireView());
        java.io.File raw = new java.io.File(app.getCacheDir(), "recorded_voice.raw");
        raw.delete();
        assertTrue(recorder.statusImage.isShown());
        recorder.statusImage.performClick(); // record
        idleUntil(() -> raw.length() > 4 * 44100 * 2);
        java.io.File wav = new java.io.File(app.getCacheDir(), "voice.wav");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
                (int) ((wav.length() - 44) * 1000 / (44100 * 2)), 0));
        recorder.statusImage.performClick(); // stop: the menu
        choose(main, 2); // post it
        idleUntil(() -> shown(main) == voice && !voice.videoPath.isEmpty());
        ((PostAttachmentBinding) voice.binding).getPostButton().performClick();
        confirm(main);
        idleUntil(() -> shown(main) instanceof AlbumFragment);
        assertTrue(!myAccount().albumVoiceUrl.isEmpty());
    }

    /** J12: an album voice recording left running stops at its 15-second limit: the recorder stops and writes it, and its menu opens. */
    @Test
    public void anAlbumVoiceRecordingStopsAtItsLimit() throws Exception {
        signUp("Emi", 1);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = started();
        main.findViewById(R.id.naviMemoryLive).performClick();
        idleUntil(() -> showing(main, MemoryLiveMenuFragment.class));
        dialog(main, MemoryLiveMenuFragment.class).binding.imageThree.performClick(); // my album
        idleUntil(() -> shown(main) instanceof AlbumFragment);
        shown(main).requireView().findViewById(R.id.menuVoice).performClick();
        choose(main, 0); // new post
        confirm(main); // overwrite
        idleUntil(() -> shown(main) instanceof PostAlbumFragment);
        ((PostAlbumFragment) shown(main)).binding.imageView.performClick(); // the microphone: the recorder
        idleUntil(() -> shown(main) instanceof app.ui.VoiceRecorderFragment);
        app.binding.ItemDetailBinding recorder = androidx.databinding.DataBindingUtil.getBinding(shown(main).requireView());
        java.io.File raw = new java.io.File(app.getCacheDir(), "recorded_voice.raw"), wav = new java.io.File(app.getCacheDir(), "voice.wav");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
                (int) ((wav.length() - 44) * 1000 / (44100 * 2)), 0));
        recorder.statusImage.performClick(); // record, and leave it running
        idleUntil(() -> raw.length() > 4 * 44100 * 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15)); // past the limit
        idleUntil(() -> shows(main, app.getString(R.string.title_album_voice_recording_menu)));
        assertTrue("the recording stopped and was written", !raw.exists() && wav.length() > 44 + 4 * 44100 * 2);
        choose(main, 1); // redo: once confirmed, the recording is deleted
        confirm(main);
        assertTrue(!wav.exists());
    }

    /** J11: my page's voice tile opens the recorder; a recording of over 3 seconds is used as my profile voice, then deleted. */
    @Test
    public void myProfileVoiceIsRecordedThenDeleted() throws Exception {
        signUp("Nao", 1);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        MainActivity main = started();
        main.findViewById(R.id.naviMyPage).performClick();
        idleUntil(() -> shown(main) instanceof MyPageFragment && ((MyPageFragment) shown(main)).binding.moreText.length() > 0);
        MyPageFragment page = (MyPageFragment) shown(main);
        page.binding.bodyLayout.performClick(); // no voice yet: the microphone, then the recorder
        idleUntil(() -> shown(main) instanceof VoiceRecorderFragment3);
        VoiceRecorderFragment3 recorder = (VoiceRecorderFragment3) shown(main);
        recorder.binding.actionIcon.performClick(); // record
        idleUntil(() -> recorder.rawVoiceFile.length() > 4 * 44100 * 2);
        // The host has no decoder: the player reads the WAV's length from its header.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(
                (int) ((recorder.outputVoiceFile.length() - 44) * 1000 / (44100 * 2)), 0));
        recorder.binding.actionIcon.performClick(); // stop: the menu
        choose(main, 2); // use it
        idleUntil(() -> shows(main, app.getString(R.string.dialog_register_profile_voice)));
        assertTrue(!myAccount().voiceUrl.isEmpty());

        idleUntil(() -> !page.loginUser.getProfileVoiceUrl().isEmpty());
        page.binding.bodyLayout.performClick(); // a voice: the voice settings
        choose(main, 1); // delete
        idleUntil(() -> shows(main, app.getString(R.string.dialog_delete_profile_voice)));
        assertTrue(myAccount().voiceUrl.isEmpty());
    }
}
