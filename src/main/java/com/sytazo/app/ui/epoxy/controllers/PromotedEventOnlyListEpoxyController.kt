/*
 * Builds an Epoxy list with one promoted-event row per stored event, then one promote row, and
 * sends clicks from both row types to a single Delegate; setDataEvent replaces the events and
 * requests a rebuild.
 */
package com.sytazo.app.ui.epoxy.controllers

import android.app.Activity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import event.ui.EventPromotedViewHolder
import event.ui.PromoteProViewHolder

class PromotedEventOnlyListEpoxyController(
    private val activity: Activity,
    private val screenWidth: Int,
    private val delegate: Delegate
) : EpoxyController() {
    // *** private variables
    private var events: List<Event> = arrayListOf()

    interface Delegate : EventPromotedViewHolder.EventPromotedDelegate, PromoteProViewHolder.PromoteProDelegate

    override fun buildModels() {
        // Create events models
        for (event in events) {
            EventPromotedViewHolder(event, "map_bottom_sheet_pro",
                activity, event.isInterested, screenWidth, delegate).also {
                // Event ids key the rows so Epoxy can match them across rebuilds, which means the
                // ids must be unique within the list.
                it.id(event.getid())
                addInternal(it)
            }
        }

        // This row is added after the loop, so it always comes last and still appears when events
        // is empty.
        PromoteProViewHolder(delegate).also {
            it.id("promote")
            addInternal(it)
        }
    }

    fun setDataEvent(events: List<Event>) {
        this.events = events
        requestModelBuild()
    }
}
