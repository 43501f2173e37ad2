package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.binding.LoginBinding2;
import app.ui.ProfileFragment;
import app.ui.RegisterFragment;
import app.viewmodel.MessageViewModel;
import tokyo.grownup.connect.MyApplication;
import app.ui.MessageThreadFragment;
import app.ui.RegistrationSucceedFragment;
import app.ui.RegistrationDeniedFragment;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import tokyo.grownup.connect.view.ui.StartupActivity;

/** The app's start as the launcher runs it: StartupActivity routes a new device to sign-up, a member to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewDeviceStartsOnTheSignUpForm() throws Exception {
        newDevice();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
    }

    /** A new device's start, paused and resumed within its first second (a call, the notification shade), still goes on to the sign-up form. */
    @Test
    public void aPauseInTheFirstSecondDoesNotStopTheStart() throws Exception {
        newDevice();
        org.robolectric.android.controller.ActivityController<StartupActivity> start = Robolectric.buildActivity(StartupActivity.class).setup();
        start.pause().resume(); // no time has passed: the start's first check is still due at 1 s
        idleUntil(() -> start.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
    }

    /** J04: the sign-up form, a random nickname, sex, age, a prefecture and city, the terms box. */
    @Test
    public void aNewUserSignsUpThroughTheForm() throws Exception {
        newDevice();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        RegisterFragment form = filledIn(activity);
        String nickname = form.binding.bodyInput.getText().toString();
        int city = form.locationPicker.cities.keySet().iterator().next();
        form.binding.titleText.performClick(); // register
        // The form's own start check sends it to the welcome screen, which starts the app again.
        idleUntil(() -> startedActivity(activity, StartupActivity.class));
        StartupActivity again = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> startedActivity(again, MainActivity.class));
        app.model.LoginUser me = myAccount();
        assertEquals(nickname, me.nickname);
        assertEquals(1, me.sexCd);
        assertTrue(me.address, me.address.contains(form.locationPicker.cities.get(city)));
    }

    /** Leaving the welcome screen within its two seconds ends the app there: its delayed start finds no screen. */
    @Test
    public void theWelcomeScreenLeftAtOnceStartsNothing() throws Exception {
        newDevice();
        org.robolectric.android.controller.ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        filledIn(controller.get()).binding.titleText.performClick(); // register
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.container) instanceof app.ui.WelcomeFragment);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(!startedActivity(controller.get(), StartupActivity.class));
    }

    /** A new device's sign-up form, filled in as a user does: a random nickname, female, 30, a city of Tokyo, the terms agreed. */
    private RegisterFragment filledIn(StartupActivity activity) throws InterruptedException {
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
        RegisterFragment form = (RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        viewWith(form.requireView(), "Random nickname").performClick();
        idleUntil(() -> form.binding.bodyInput.getText().length() > 0);
        form.binding.backImage.performClick(); // female
        Bitmap female = ((BitmapDrawable) form.binding.backImage.getDrawable()).getBitmap();
        assertTrue("the chosen sex shows its word, not one flat colour", form.binding.backImage.isShown() && IntStream.range(0, female.getWidth() * female.getHeight())
                .map(i -> female.getPixel(i % female.getWidth(), i / female.getWidth())).filter(c -> c >>> 24 == 255).distinct().count() > 1);
        form.binding.titleInput.setText("30");
        form.binding.submitText.performClick(); // no location here: the prefecture list opens
        shadowOf(Looper.getMainLooper()).idle();
        form.getChildFragmentManager().setFragmentResult("KEY_PREFECTURE", bundleOf("RESULT_SELECTED_KEY", 13));
        idleUntil(() -> !form.locationPicker.cities.isEmpty());
        int city = form.locationPicker.cities.keySet().iterator().next();
        activity.getSupportFragmentManager().setFragmentResult("KEY_CITY", bundleOf("RESULT_SELECTED_KEY", city));
        idleUntil(() -> form.binding.submitText.getText().length() > 0);
        ((View) form.requireView().findViewById(R.id.checkBox).getParent()).performClick();
        return form;
    }

    /** J02's update gate: a version reply with a message asks to update, and the answer opens the store page. */
    @Test
    public void anOldVersionIsSentToTheStorePage() throws Exception {
        signUp("ゆうき", 0);
        backend.set("update_message", "A new version is out.");
        backend.set("update_url", "https://store.example/app");
        try {
            StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
            idleUntil(() -> shows(activity, "A new version is out."));
            activity.getSupportFragmentManager().setFragmentResult("KEY_VERSION_UP_DIALOG", new Bundle());
            idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/app", store.getDataString());
        } finally {
            backend.set("update_message", "");
            backend.set("update_url", "");
        }
    }

    /**
     * J03: an inspection stage stops a new device on the denied screen, its grid showing the operator's
     * pictures. Stage 1 shows the operator's message, whose OK closes the app; stage 2 asks for another
     * app, whose OK opens its store page.
     */
    @Test
    public void anInspectedDeviceStopsOnTheDeniedScreen() throws Exception {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().clear().commit();
        backend.set("stage", "1");
        try {
            StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
            idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegistrationDeniedFragment);
            RegistrationDeniedFragment denied = (RegistrationDeniedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            idleUntil(() -> denied.binding.recyclerView.getChildCount() > 0
                    && ((ImageView) denied.binding.recyclerView.getChildAt(0).findViewById(R.id.thumbnail)).getDrawable() != null);
            assertTrue(denied.binding.recyclerView.getChildAt(0).isShown());
            idleUntil(() -> shows(activity, "The service is under maintenance."));
            dialogButton(activity, app.getString(R.string.title_error)).performClick();
            idleUntil(activity::isFinishing);

            backend.set("stage", "2");
            StartupActivity again = Robolectric.buildActivity(StartupActivity.class).setup().get();
            idleUntil(() -> shows(again, "Please install our partner app."));
            dialogButton(again, app.getString(R.string.title_information)).performClick();
            idleUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
            Intent store = shadowOf(again).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://store.example/partner", store.getDataString());
        } finally {
            backend.set("stage", "0");
        }
    }

    /** J05: an install from a member's landing page shows that member, and the sign-up sends them the first message. */
    @Test
    public void aLandingPageSignUpSendsTheFirstMessage() throws Exception {
        newDevice();
        ((MyApplication) app).sub1Value = 3; // the install attribution names Taro's page
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
        ProfileFragment page = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> "Taro".contentEquals(page.binding.subtitleView.getText()));
        page.binding.searchInput.setText("Hello Taro!");
        page.binding.footerLayout.getChildAt(1).performClick(); // send: on to the sign-up form
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
        RegisterFragment form = (RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        form.binding.bodyInput.setText("Rin");
        form.binding.searchImage.performClick(); // male
        form.binding.titleInput.setText("40");
        form.pendingText = "日本 東京都 港区"; // the address the map or the city list gives
        form.binding.submitText.setText("東京都 港区");
        ((View) form.requireView().findViewById(R.id.checkBox).getParent()).performClick();
        form.binding.titleText.performClick();
        idleUntil(() -> startedActivity(activity, StartupActivity.class));
        MessageViewModel threads = new MessageViewModel(app);
        threads.loadThreads();
        settled(threads.getThreadsState());
        assertEquals("Hello Taro!", threads.getThreads().getValue().get(0).message);
        assertEquals(3, threads.getThreads().getValue().get(0).userId);
    }

    /** J06: a new device takes over a member's account from the sign-up form's log-in link. */
    @Test
    public void aNewDeviceTakesOverAnAccountBeforeSigningUp() throws Exception {
        newDevice();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
        RegisterFragment form = (RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        viewWith(form.requireView(), "Log in").performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegistrationSucceedFragment);
        RegistrationSucceedFragment login = (RegistrationSucceedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        login.binding.firstField.setText("hanako@example.com");
        login.binding.secondField.setText("hanako-pw");
        ((LoginBinding2) login.binding).getLoginText().performClick();
        idleUntil(() -> app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).getInt("USER_REGIST_CD", 0) == 2);
        idleUntil(() -> shows(activity, app.getString(R.string.dialog_succeed_result)));
        dialogButton(activity, app.getString(R.string.title_confirm)).performClick();
        idleUntil(() -> startedActivity(activity, StartupActivity.class));
        StartupActivity again = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> startedActivity(again, MainActivity.class) || closedLoginBonus(again));
        assertEquals("Hanako", myAccount().nickname);
    }

    /** The OK of the dialog shown under the title, both visible. */
    private static View dialogButton(StartupActivity activity, String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View root = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                View heading = viewWith(root, title), button = viewWith(root, "OK");
                if (heading != null && heading.isShown() && button != null && button.isShown() && button.hasOnClickListeners()) return button;
            }
        throw new AssertionError("no dialog " + title + " with its OK");
    }

    /** The first log-in of a day shows the login bonus before the main screen: its OK goes on there. */
    private static boolean closedLoginBonus(StartupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) {
                activity.getSupportFragmentManager().setFragmentResult("KEY_LOGIN_BONUS", new Bundle());
                ((DialogFragment) f).dismiss();
            }
        return false;
    }

    @Test
    public void aMemberStartsOnTheMainScreen() throws Exception {
        signUp("はるか", 1);
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // J09: the main screen loads my account and opens a member's first screen, the message list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MessageThreadFragment);
    }
}
