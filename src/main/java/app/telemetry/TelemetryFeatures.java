/*
 * Declares a single Feature named CLIENT_TELEMETRY at version 1, plus an array containing only
 * that feature.
 */
package app.telemetry;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature CLIENT_TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] ALL_FEATURES = new Feature[]{CLIENT_TELEMETRY_FEATURE};
}
