/*
 * Writes single values to the private "settings" SharedPreferences. It picks the typed put from
 * the value's runtime type.
 */
package settings

import android.content.Context
import android.content.SharedPreferences
import holder.ComponentHolder

/**
 * Small key-value settings kept on the device (the app's "settings" preferences), such as the
 * values the analytics also report as user properties.
 */
class SettingsStore(context: Context = ComponentHolder.application) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            // A null value removes the key. Any type not listed, such as a Double 1.5, is stored
            // as its toString, "1.5".
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply commits to memory at once and writes to disk in the background, without reporting
        // failure.
        editor.apply()
    }

    companion object {
        const val PREFERENCES_NAME = "settings"
    }
}
