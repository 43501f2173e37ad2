package tokyo.grownup.connect.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import backend.BackendStub;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import tokyo.grownup.connect.AppTestBase;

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

    /** Runs the main looper until the condition holds: view models finish their work on IO threads. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Waits for the next value of the live data that isn't a Loading state. */
    protected static Object settled(LiveData<?> data) throws InterruptedException {
        idleUntil(() -> data.getValue() != null && !(data.getValue() instanceof app.model.UiState.Loading));
        return data.getValue();
    }
}
