/*
 * Lists the actions an event preview can trigger: joining directly or by request with an optional
 * message, sharing, settings anchored to a view, checkout, and toggling interest.
 */
package app.event.participants

import android.view.View
import com.sytazo.app.models.Event

interface EventPreviewCallbacks {
    fun onParticipate(isParticipating: Boolean)
    fun onParticipateWithRequest(message: String?)
    fun showShare()
    fun showSetting(button: View)
    fun prepareCheckOut(event: Event)

    fun onInterestedClick(isInterested: Boolean, event: Event)
}
