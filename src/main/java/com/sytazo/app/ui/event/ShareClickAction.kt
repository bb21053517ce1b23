/*
 * Forwards a share tap to the holder's delegate with this event; the clicked view is unused.
 */
package com.sytazo.app.ui.event

import android.view.View
import com.sytazo.app.models.Event

class ShareClickAction(private val holder: EventMapBoostedViewHolder, private val event: Event) : (View) -> Unit {
    override fun invoke(p1: View): Unit = holder.delegate.showShare(event)
}
