/*
 * Renders one promoted-event row per event given to setDataEvent. Each row shares the activity,
 * the screen width, the delegate and a fixed string argument. setDataEvent replaces the whole list
 * and schedules a rebuild.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import contact.holders.ContactAddShortViewHolder
import event.ui.EventPromotedViewHolder

class CArrouselEventListEpoxyController(
    private val activity: Activity,
    private val screenWidth: Int,
    private val delegate: CarouselEventDelegate,
) : EpoxyController() {

    /**
     * Starts empty, so a build that runs before setDataEvent adds no rows.
     */
    private var events: List<Event> = emptyList()

    override fun buildModels() {
        events.forEach {
            // Interest state is read from each event on every build, and getid() keys the row so
            // Epoxy can match it across rebuilds.
            EventPromotedViewHolder(
                it,
                "map_bottom_sheet_friends",
                activity,
                it.isInterested,
                screenWidth,
                delegate
            ).id(it.getid()).addTo(this)
        }
    }

    fun setDataEvent(events: List<Event>) {
        this.events = events
        requestModelBuild()
    }

    interface CarouselEventDelegate : EventPromotedViewHolder.EventPromotedDelegate,
        ContactAddShortViewHolder.ShortAddFriendsClickListener
}
