package app.telemetry;

import a0.a_2;

public final class DefaultValues extends a_2 {
    /**
     * Compile-time constant, so it is inlined into callers.
     */
    public static final int DEFAULT_VALUE = 0;
}
