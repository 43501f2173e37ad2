package tokyo.grownup.connect;

/**
 * What the Android build generates for this app, written by hand with the one field the code reads.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "tokyo.grownup.connect";
}
