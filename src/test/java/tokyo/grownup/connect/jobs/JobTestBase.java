package tokyo.grownup.connect.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import app.model.UiState;
import app.viewmodel.RegisterViewModel;
import app.viewmodel.StartupViewModel;
import backend.BackendStub;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import tokyo.grownup.connect.AppTestBase;
import tokyo.grownup.connect.R;

/**
 * Starts the backend replacement once and points the app's base URL at it: the app builds its
 * ApiClient once, as it does on a device.
 */
public abstract class JobTestBase extends AppTestBase {
    protected static BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendStub.start();
            System.setProperty("api.base_url", backend.baseUrl());
        }
    }

    /**
     * Runs the main looper, its clock going on, until the condition holds: view models finish their
     * work on IO threads, and screens post delayed steps.
     */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The main screen once the log-in screen it opens on has gone on to the first page, which would replace a page opened sooner. */
    protected static tokyo.grownup.connect.view.ui.MainActivity started() throws InterruptedException {
        tokyo.grownup.connect.view.ui.MainActivity main = org.robolectric.Robolectric.buildActivity(tokyo.grownup.connect.view.ui.MainActivity.class).setup().get();
        idleUntil(() -> !(main.getSupportFragmentManager().findFragmentById(tokyo.grownup.connect.R.id.container) instanceof app.ui.LoginFragment));
        return main;
    }

    /** Waits for the next value of the live data that isn't a Loading state. */
    protected static Object settled(LiveData<?> data) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle(); // applies a Loading the call has just posted
        idleUntil(() -> data.getValue() != null && !(data.getValue() instanceof app.model.UiState.Loading));
        return data.getValue();
    }

    /**
     * A new device signs up as the app does: the start activates it, the sign-up form registers
     * the user (sex 0 male / 1 female), and the start runs again to log in.
     */
    protected static void signUp(String nickname, int sex) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        newDevice();
        StartupViewModel first = new StartupViewModel(app);
        first.startup();
        ok(settled(first.uiState));
        RegisterViewModel register = new RegisterViewModel(app);
        register.register(nickname, sex, "日本 東京都 港区", 25, 0, "");
        ok(settled(register.getRegisterState()));
        StartupViewModel login = new StartupViewModel(app);
        login.startup();
        ok(settled(login.uiState));
    }

    /** A fresh install on a new device: no stored settings, and a device id of its own. */
    protected static void newDevice() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("watch_pref", android.content.Context.MODE_PRIVATE).edit().clear().commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
    }

    /** The payload of a Success state; fails with the state otherwise. */
    protected static Object ok(Object state) {
        if (!(state instanceof UiState.Success)) throw new AssertionError(String.valueOf(state));
        return ((UiState.Success<?>) state).data;
    }

    /** A suspending step as a screen launches it, run to its end. */
    protected interface Step {
        Object run(Continuation<Object> c);
    }

    @SuppressWarnings("unchecked")
    protected static void await(Step step) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> step.run((Continuation<Object>) c));
    }

    /**
     * Calls a view model's loader that shares its JVM name with the getter of the live data it
     * fills (Kotlin tells the two apart by return type, Java can't); returns that live data.
     */
    @SuppressWarnings("unchecked")
    protected static <T> LiveData<T> load(Object vm, String name) throws ReflectiveOperationException {
        LiveData<T> data = null;
        for (java.lang.reflect.Method m : vm.getClass().getMethods()) {
            if (!m.getName().equals(name)) continue;
            if (m.getReturnType() == void.class) m.invoke(vm);
            else data = (LiveData<T>) m.invoke(vm);
        }
        return data;
    }

    /** My account as the app loads it on every MainActivity start. */
    protected static app.model.LoginUser myAccount() throws Exception {
        app.viewmodel.LoginViewModel vm = new app.viewmodel.LoginViewModel(RuntimeEnvironment.getApplication());
        vm.getLoginUserData();
        settled(vm.getLoginState());
        idleUntil(() -> vm.userInfo.getValue() != null);
        return vm.userInfo.getValue();
    }

    /** Whether the activity has started the screen (other intents, such as permission requests, are passed over). */
    protected static boolean startedActivity(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return true;
        return false;
    }

    /** Whether a dialog or screen of the activity shows the text. */
    protected static boolean shows(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View view = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
            if (view != null && viewWith(view, text) != null) return true;
        }
        return false;
    }

    /** The first view under root that shows the text, or null. */
    protected static View viewWith(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The topmost fragment of the type the activity holds (a dialog on screen). */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        return (T) activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get();
    }

    /** Waits for the dialog, then clicks its own button that reads the text. */
    protected static void answer(FragmentActivity activity, Class<? extends DialogFragment> type, String button) throws InterruptedException {
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance) && dialog(activity, type).getView() != null);
        View view = viewWith(dialog(activity, type).requireView(), button);
        if (!view.isShown()) throw new AssertionError(button + " shows");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the result dialog on top, which closes it and answers under its key. */
    protected static void tapResult(FragmentActivity activity) throws InterruptedException {
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.ActionResultDialogFragment && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idle();
        app.dialog.ActionResultDialogFragment done = dialog(activity, app.dialog.ActionResultDialogFragment.class);
        if (!done.requireView().isShown()) throw new AssertionError("the result shows");
        done.requireView().performClick();
        idleUntil(() -> !done.isAdded());
    }

    /** The search tabs as a user opens them: the newcomer header's conditions, then their search. */
    protected static Fragment searchTabs(tokyo.grownup.connect.view.ui.MainActivity main) throws InterruptedException {
        java.util.function.Supplier<Fragment> shown = () -> main.getSupportFragmentManager().findFragmentById(R.id.container);
        main.findViewById(R.id.naviSearch).performClick();
        idleUntil(() -> shown.get() instanceof app.ui.SearchNewcomerFragment && shown.get().getView() != null);
        ((ViewGroup) shown.get().requireView().findViewById(R.id.header)).getChildAt(0).performClick();
        idleUntil(() -> shown.get() instanceof app.ui.SearchSettingFragment && ((app.ui.SearchSettingFragment) shown.get()).getPendingState() == 2);
        ((app.binding.SearchConditionBinding) ((app.ui.SearchSettingFragment) shown.get()).binding).searchText.performClick();
        idleUntil(() -> shown.get() instanceof app.ui.SearchTabFragment && shown.get().getView() != null);
        return shown.get();
    }

    protected static Bundle bundleOf(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
