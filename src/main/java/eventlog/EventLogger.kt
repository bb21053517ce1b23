/*
 * Queues each formatted line under a lock and then drains the whole queue to logcat, so send both
 * records and writes. User properties build up across calls.
 */
package eventlog

import android.util.Log
import org.json.JSONObject

/**
 * The second sink of AnalyticsImpl: it keeps the user id and properties and writes each event,
 * with them, to the log. flush() writes out what is still pending.
 */
class EventLogger {

    private var userId: String? = null
    private val userProperties = HashMap<String, Any?>()
    private val pending = ArrayList<String>()

    fun setUserId(id: String?) {
        userId = id
    }

    /**
     * Merges the map in: later keys overwrite earlier ones, other keys stay, and a null map is
     * ignored.
     */
    fun setUserProperties(props: Map<String, Any?>?) {
        if (props != null) {
            userProperties.putAll(props)
        }
    }

    @JvmOverloads
    fun send(name: String, params: JSONObject? = null) {
        // Example: send("open") with no user id set logs "open user=null params={}".
        val line = "$name user=$userId params=${params ?: JSONObject()}"
        synchronized(pending) {
            pending.add(line)
        }
        flush()
    }

    fun flush() {
        // Copies and clears under the lock, then logs outside it, so a concurrent send waits only
        // for the copy and each line is logged once.
        val lines = synchronized(pending) {
            val copy = ArrayList(pending)
            pending.clear()
            copy
        }
        for (line in lines) {
            Log.d(TAG, line)
        }
    }

    companion object {
        private const val TAG = "EventLogger"
    }
}
