/*
 * Logs to Firebase first and then mirrors the bundle into JSON, so the event goes out even when
 * the conversion drops values.
 */
package events

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends an event to Firebase Analytics and gives back the same parameters as JSON, for the event
 * logger that AnalyticsImpl feeds second.
 */
object EventMapper {

    @JvmStatic
    fun create(firebaseAnalytics: FirebaseAnalytics, params: Bundle, name: String): JSONObject {
        firebaseAnalytics.logEvent(name, params)
        val json = JSONObject()
        for (key in params.keySet()) {
            try {
                // JSONObject.wrap turns collections, arrays and maps into JSON types and gives
                // null for values it can't wrap, and putting null removes the key. A Double NaN
                // makes put throw, so that key is left out.
                @Suppress("DEPRECATION")
                json.put(key, JSONObject.wrap(params.get(key)))
            } catch (e: JSONException) {
                // A value JSON can't hold is left out; the event itself went to Firebase above.
            }
        }
        return json
    }
}
