/*
 * Forwards to Log.d unchanged, adding no filtering or formatting.
 */
package app.ui

import android.util.Log

/**
 * Debug log helper called by ConversionPoller.
 */
object LoggerUtils {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
