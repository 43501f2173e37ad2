/*
 * Wraps one private preferences file behind many accessor names. Each instance method forwards
 * unchanged to the companion, which opens the file on every call. Instances hold no state, so any
 * instance and the companion see the same values. Writes use apply, which updates memory at once
 * and saves to disk later without reporting failure.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored keys (UID, ONETIME_KEY, USER_REGIST_CD, SEARCH_PARAM_*, ...) in the
 * SharedPreferences file "watch_pref". Strings read as "" and ints as 0 when absent.
 */
class PreferenceStore {

    fun getString(context: Context, key: String): String = Companion.getString(context, key)

    fun get(context: Context, key: String): String = Companion.getString(context, key)

    fun read(context: Context, key: String): String = Companion.getString(context, key)

    fun getValue(context: Context, key: String): String = Companion.getString(context, key)

    fun getInt(context: Context, key: String): Int = Companion.getInt(context, key)

    fun putString(context: Context, key: String, value: String?) = Companion.putString(context, key, value)

    fun put(context: Context, key: String, value: String?) = Companion.putString(context, key, value)

    /**
     * Takes the same argument order as the other instance methods; the companion takes the value
     * first.
     */
    fun putInt(context: Context, key: String, value: Int) = Companion.putInt(value, context, key)

    fun putInt(value: Int, context: Context, key: String) = Companion.putInt(value, context, key)

    companion object {
        private fun prefs(context: Context): SharedPreferences =
            context.getSharedPreferences("watch_pref", Context.MODE_PRIVATE)

        fun getString(context: Context, key: String): String = prefs(context).getString(key, "") ?: ""

        @JvmStatic
        fun readString(context: Context, key: String): String = getString(context, key)

        fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)

        fun putString(context: Context, key: String, value: String?) {
            // A null value removes the key, so a later read gives "".
            prefs(context).edit().putString(key, value).apply()
        }

        fun putInt(value: Int, context: Context, key: String) {
            prefs(context).edit().putInt(key, value).apply()
        }

        @JvmStatic
        fun saveInt(value: Int, context: Context, key: String) = putInt(value, context, key)

        @JvmStatic
        fun setFlag(context: Context, key: String) {
            // Stores a Boolean, so getInt or getString on this key throws ClassCastException; read
            // it with getBoolean.
            prefs(context).edit().putBoolean(key, true).apply()
        }
    }
}
