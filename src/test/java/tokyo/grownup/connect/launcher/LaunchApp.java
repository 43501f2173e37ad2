/*
 * Boots the manifest's launcher activity under Robolectric against a local BackendStub, replays
 * clicks and typing taken from system properties, then follows every activity started along the
 * way and dumps the last one. launch() keeps a fixed order: the backend and api.base_url are set
 * first, then any qualifiers are set before the application is fetched, then the activity is set
 * up, driven and captured. idle() runs after each step so that the work that step posted is done
 * before the next one.
 */
package tokyo.grownup.connect.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import backend.BackendStub;

/**
 * The host's part, and no more: starts the backend replacement, launches the manifest's launcher
 * activity, clicks the views named in -Dapp.click=id1,id2 and types -Dapp.type=id=text,..., prints
 * the view tree and saves target/app-run/screenshot.png. Not a test (Surefire doesn't match its name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        BackendStub backend = BackendStub.start();
        System.setProperty("api.base_url", backend.baseUrl());
        String qualifiers = System.getProperty("app.qualifiers", "");
        if (!qualifiers.isEmpty()) RuntimeEnvironment.setQualifiers(qualifiers);
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher activity " + name + " is still kept out of the build (kept-out.txt).");
            return;
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // decor view is attached and measured before the dump.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        // An unset app.click splits to a single "", which the isEmpty check skips.
        for (String id : System.getProperty("app.click", "").split(",")) {
            if (id.isEmpty()) continue;
            View view = activity.getWindow().getDecorView().findViewById(idOf(activity, id));
            view.performClick();
            idle();
        }
        for (String pair : System.getProperty("app.type", "").split(",")) {
            if (!pair.contains("=")) continue;
            // The limit of 2 keeps any later '=' in the text, so "name=a=b" types "a=b" into the
            // view with id name. Text can never contain a comma, because the property is split on
            // commas first.
            String[] kv = pair.split("=", 2);
            ((TextView) activity.getWindow().getDecorView().findViewById(idOf(activity, kv[0]))).setText(kv[1]);
            idle();
        }
        activity = currentActivity(activity);
        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + activity.getClass().getName() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        print(root, "");
        // Math.max(1, …) keeps createBitmap from being given a zero size, which it rejects with an
        // exception, when the window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/app-run/screenshot.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out + " (" + out.length() + " bytes)");
        backend.stop();
    }

    /**
     * Follows startActivity calls through the chain: each intent the shadow recorded is built, set
     * up and searched again, so A starting B starting C ends at C. The search stops at an intent
     * with no component or with a class that cannot be loaded, and then returns the last activity
     * it did build.
     */
    private static Activity currentActivity(Activity started) throws InterruptedException {
        Intent next = shadowOf(started).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return started;
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            idle();
            return currentActivity(activity);
        } catch (ClassNotFoundException e) {
            return started;
        }
    }

    private static int idOf(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * 100 rounds of 250 ms move the looper clock 25 s, past that 20 s wait. The 50 ms sleeps give
     * other threads about 5 s of real time, and the final idle() runs whatever the last round
     * posted.
     */
    private static void idle() throws InterruptedException {
        // The app's clock goes on too: the start waits up to 20 s for the install attribution.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints one line per view, depth first, and indents each level by two more spaces. Ids of 0
     * or below, such as View.NO_ID, print no name.
     */
    private static void print(View view, String indent) {
        String id = view.getId() > 0 && view.getResources() != null ? "#" + safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getName() + " " + id + " [" + view.getLeft() + "," + view.getTop()
                + " " + view.getWidth() + "x" + view.getHeight() + "]" + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    /**
     * getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids that
     * match no resource, such as generated ones. In that case the raw number is printed instead.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toString(view.getId());
        }
    }
}
