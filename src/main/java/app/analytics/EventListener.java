/*
 * Callback pair for reporting a named event with its parameters, or the event's removal.
 */
package app.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface EventListener {
    void onEvent(@NonNull String name, Bundle params);

    void onEventRemoved(@NonNull String name);
}
