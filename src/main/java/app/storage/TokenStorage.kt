/*
 * Writes the token through a fresh preferences wrapper on each call, passing the application
 * context rather than the caller's.
 */
package app.storage

import android.content.Context
import com.google.gson.Gson
import com.sytazo.app.libs.sharedPref.SharedPrefImpl

/**
 * Keeps the device's push (FCM) token in the app's preferences, where PunoService keeps it too.
 */
object TokenStorage {
    @JvmStatic
    fun save(context: Context, token: String) {
        SharedPrefImpl(context.applicationContext, Gson()).setDeviceToken(token)
    }
}
