/*
 * Builds log tags prefixed with "TRuntime." and writes debug or error messages only when that tag
 * is loggable at the matching level.
 */
package app.logging;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
    public static String tagFor(String tag) {
        // Before API 24, tags over 23 characters are rejected, so the prefixed tag is cut:
        // "TRuntime." plus a 20-character tag makes 29 characters, and only the first 23 are kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag = "TRuntime.".concat(tag);
            final int n = 23;
            int length = tag.length();
            if (length > n) {
                return tag.substring(0, n);
            }
            return tag;
        }
        return "TRuntime.".concat(tag);
    }

    public static void debug(final Object object, final String tag, final String format) {
        final String tagFor = tagFor(tag);
        // Level 3 is Log.DEBUG here, and 6 below is Log.ERROR.
        if (Log.isLoggable(tagFor, 3)) {
            Log.d(tagFor, String.format(format, object));
        }
    }

    public static void error(final String tag, final String prefix, final Exception ex) {
        final String tagFor = tagFor(tag);
        if (Log.isLoggable(tagFor, 6)) {
            Log.e(tagFor, prefix, ex);
        }
    }
}
