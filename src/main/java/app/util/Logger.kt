/*
 * Routes debug messages to Android's log; log and d produce the same entry.
 */
package app.util

import android.util.Log

/** Debug log of failed requests. */
object Logger {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) = d(tag, message)
}
