/*
 * Holds one zero constant; extending ContextCompat also exposes that class's static helpers under
 * this name.
 */
package app.telemetry;

import androidx.core.content.ContextCompat;

public final class DefaultValues extends ContextCompat {
    public static final int DEFAULT_VALUE = 0;
}
