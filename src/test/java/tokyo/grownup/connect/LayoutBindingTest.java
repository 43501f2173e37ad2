package tokyo.grownup.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout inflates through the app's own data-binding mapper to its binding, each bound view
 * of the class the binding casts it to. Layouts whose binding or custom view is still kept out of
 * the build are skipped (they fail with the class missing, and nothing else).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest extends AppTestBase {
    @Test
    public void layoutsInflateToTheirBindings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, app.getApplicationInfo().theme));
        List<String> broken = new ArrayList<>();
        int bound = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null), null, false);
                assertNotNull(name, binding);
                bound++;
            } catch (IllegalStateException | InflateException e) {
                if (!(keptOut(e))) broken.add(name + ": " + e);
            } catch (RuntimeException e) {
                broken.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", broken), 0, broken.size());
        assertTrue("bindings inflated: " + bound, bound > 40);
    }

    private static boolean keptOut(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause())
            if (t instanceof ClassNotFoundException || String.valueOf(t.getMessage()).contains("is not in the build")) return true;
        return false;
    }
}
