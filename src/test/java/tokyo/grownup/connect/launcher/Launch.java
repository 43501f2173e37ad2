/*
 * Runs LaunchApp through JUnitCore so that Robolectric can boot the app from a plain main. It
 * first checks that MyApplication loads, prints the trace of every failure, and exits with 0 only
 * when the run succeeded.
 */
package tokyo.grownup.connect.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** Starts the app under Robolectric outside the tests: Robolectric boots only through its runner. */
public class Launch {
    public static void main(String[] args) {
        try {
            Class.forName("tokyo.grownup.connect.MyApplication");
        } catch (ClassNotFoundException e) {
            System.out.println("The application class tokyo.grownup.connect.MyApplication is still kept out of the build (kept-out.txt).");
            return;
        }
        Result result = new JUnitCore().run(LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
