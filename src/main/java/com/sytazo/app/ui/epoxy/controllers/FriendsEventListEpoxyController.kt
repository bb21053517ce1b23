/*
 * Builds a short add-contact row followed by one promoted-style card per friend event. Each card
 * gets the screenWidth passed in at construction, and setDataEvent replaces the list and requests
 * a rebuild.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import contact.holders.ContactAddShortViewHolder
import event.ui.EventPromotedViewHolder

class FriendsEventListEpoxyController(private val activity: Activity,
                                      private val screenWidth: Int,
                                      private val delegate: FriendsEventListDelegate) : EpoxyController() {

    private var events: List<Event> = listOf()

    fun setDataEvent(events: List<Event>) {
        this.events = events
        requestModelBuild()
    }

    // Emit model for each Friends event
    override fun buildModels() {

        // This row is always added first, so it still shows when events is empty.
        ContactAddShortViewHolder(delegate).id("contact short").also {
            addInternal(it)
        }

        // Cards are keyed by event id, so Epoxy can match each card across rebuilds.
        events.forEach { event ->
                EventPromotedViewHolder(event, "map_bottom_sheet_friends", activity, event.isInterested, screenWidth, delegate)
                        .id(event.getid()).also { addInternal(it) }
            }
        }
    interface FriendsEventListDelegate: EventPromotedViewHolder.EventPromotedDelegate,
            ContactAddShortViewHolder.ShortAddFriendsClickListener
}
