/*
 * Reacts to a finished Task in one of two ways chosen by kind. Kind 0 hands the payload Intent to
 * the context, cast to IntentDispatcher, whatever the task outcome. Any other kind waits for an
 * Event's short share link and opens a calendar insert screen with the event's details. So the
 * context must be an IntentDispatcher for kind 0 and an Activity for every other kind.
 */
package app.listeners2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContextWrapper
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sytazo.app.models.Event
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ShareResultListener(
    private val context: ContextWrapper,
    private val payload: Any?,
    private val kind: Int
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> (context as IntentDispatcher).dispatch(payload as Intent)
            else -> {
                val activity = context as Activity
                val event = payload as Event
                // If the link task fails, no calendar screen is opened.
                if (task.isSuccessful) {
                    val uri = (task.result as ShortDynamicLink).shortLink
                    val shareUrl = "$uri"
                    val calendarIntent = Intent("android.intent.action.INSERT")
                    calendarIntent.type = "vnd.android.cursor.item/event"
                    calendarIntent.putExtra("title", event.title)
                    calendarIntent.putExtra("description", "${event.description}\n$shareUrl")
                    // The location is chosen in this order: meeting point address, then location
                    // address, then the link for online events. In the online case the description
                    // also ends with the event link instead of the share URL.
                    if (event.meetingPoint != null) {
                        calendarIntent.putExtra("eventLocation", event.meetingPoint!!.address)
                    } else if (event.location != null) {
                        calendarIntent.putExtra("eventLocation", event.location?.address)
                    } else if (!event.type.isNullOrEmpty() && event.type == "online") {
                        calendarIntent.putExtra("eventLocation", event.link)
                        calendarIntent.putExtra("description", "${event.description}\n${event.link}")
                    }
                    // Without a start date, beginTime is still put, as a null Long.
                    val timestamp = event.dateStart?.time
                    if (timestamp != null) {
                        calendarIntent.putExtra("beginTime", timestamp)
                    } else {
                        calendarIntent.putExtra("beginTime", null as Long?)
                    }
                    try {
                        activity.startActivity(calendarIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No calendar app is available; nothing is launched.
                    }
                }
            }
        }
    }
}
