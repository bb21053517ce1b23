package app.data

import com.facebook.FacebookSdk

/**
 * Callback that hands [requests] and the received code to a background task on the
 * Facebook SDK executor. Failures to schedule the task are ignored.
 */
class EventBatchSender(
    val requests: List<Map<String, Any?>>
) : (String?, Int?) -> Unit {
    /**
     * The message argument is not used; only the code and the requests reach the task, and a
     * rejected schedule is swallowed.
     */
    override fun invoke(message: String?, code: Int?) {
        try {
            FacebookSdk.getExecutor().execute(androidx.fragment.app.h_2(12, code, requests))
        } catch (e: Exception) {
        }
    }
}
