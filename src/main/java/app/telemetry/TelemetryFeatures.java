package app.telemetry;

public final class TelemetryFeatures {
    public static final l3.d CLIENT_TELEMETRY_FEATURE = new l3.d("CLIENT_TELEMETRY", 1L);

    /**
     * Every feature constant declared above must also be listed here.
     */
    public static final l3.d[] ALL_FEATURES = new l3.d[]{CLIENT_TELEMETRY_FEATURE};
}
