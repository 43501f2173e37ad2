package tokyo.grownup.connect.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.ui.RegisterFragment;
import java.util.UUID;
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
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
    }

    /** J04: the sign-up form, a random nickname, sex, age, a prefecture and city, the terms box. */
    @Test
    public void aNewUserSignsUpThroughTheForm() throws Exception {
        app.getSharedPreferences("watch_pref", Context.MODE_PRIVATE).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
        RegisterFragment form = (RegisterFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(click(form.requireView(), "Random nickname"));
        idleUntil(() -> form.binding.bodyInput.getText().length() > 0);
        String nickname = form.binding.bodyInput.getText().toString();
        form.binding.backImage.performClick(); // female
        form.binding.titleInput.setText("30");
        form.binding.submitText.performClick(); // no location here: the prefecture list opens
        shadowOf(Looper.getMainLooper()).idle();
        form.getChildFragmentManager().setFragmentResult("KEY_PREFECTURE", bundleOf("RESULT_SELECTED_KEY", 13));
        idleUntil(() -> !form.locationPicker.cities.isEmpty());
        int city = form.locationPicker.cities.keySet().iterator().next();
        activity.getSupportFragmentManager().setFragmentResult("KEY_CITY", bundleOf("RESULT_SELECTED_KEY", city));
        idleUntil(() -> form.binding.submitText.getText().length() > 0);
        ((View) form.requireView().findViewById(R.id.checkBox).getParent()).performClick();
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

    /** Whether the activity has started the screen (other intents, such as permission requests, are passed over). */
    private static boolean startedActivity(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return true;
        return false;
    }

    private static Bundle bundleOf(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Clicks the first view under root that shows the text. */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void aMemberStartsOnTheMainScreen() throws Exception {
        signUp("はるか", 1);
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        Fragment first = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(first), first.isAdded());
    }
}
