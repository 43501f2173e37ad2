package tokyo.grownup.connect;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.After;

/**
 * Every test starts the app, whose onCreate asks the FileProvider for URIs in the cache dir.
 * FileProvider keeps its roots in a static cache, but each Robolectric test has its own data dir:
 * the cache is emptied after each test. The view-model factory that screens use is a static
 * singleton holding the first test's application: it is dropped too.
 */
public abstract class AppTestBase {
    @After
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((Map<?, ?>) cache.get(null)).clear();
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
