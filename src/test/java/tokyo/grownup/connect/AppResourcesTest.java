package tokyo.grownup.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest extends AppTestBase {
    // The code writes some drawable ids as numbers: they must name the drawables public.xml pins.
    @Test
    public void themeAndNumericDrawableIdsResolve() {
        Context context = RuntimeEnvironment.getApplication();
        TypedValue value = new TypedValue();
        int theme = context.getApplicationInfo().theme;
        assertTrue(new ContextThemeWrapper(context, theme).getTheme().resolveAttribute(R.attr.colorSurface, value, true));
        assertEquals("gender_male_b", context.getResources().getResourceEntryName(2131165313));
        assertNotNull(context.getDrawable(2131165313));
    }
}
