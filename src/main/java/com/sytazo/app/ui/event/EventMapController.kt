/*
 * Feeds a list of events to Epoxy as one model per event, using EventMapBoostedViewHolder for
 * boosted events and EventFragment otherwise, each keyed by event id. The setters swap the list
 * and request a rebuild, and the helpers map between events and positions.
 */
package com.sytazo.app.ui.event

import android.app.Activity

import com.airbnb.epoxy.EpoxyController

import com.sytazo.app.models.Event

import logging.Logger

import java.util.ArrayList

class EventMapController(private val activity: Activity,
                         private val delegate: EventMapDelegate) : EpoxyController() {
    /**
     * Holds the caller's list itself, not a copy.
     */
    private var data: MutableList<Event> = ArrayList()
    /**
     * Set true only by setDataAndHideInterest and never reset here, so later setData calls keep
     * interest hidden.
     */
    private var hideInterested: Boolean = false

    override fun buildModels() {
        for(event in data){
            if(event.isBoosted()) {
                EventMapBoostedViewHolder(
                        event = event,
                        activity = activity,
                        isInterested =  event.isInterested,
                        hideInterest = hideInterested,
                        delegate = delegate
                ).id(event.getid())
                        .addTo(this)

            }else{
                EventFragment(
                        event = event,
                        activity =  activity,
                        isInterested =  event.isInterested,
                        hideInterest = hideInterested,
                        delegate = delegate
                ).id(event.getid())
                        .addTo(this)
            }
        }
    }

    fun setData(items: MutableList<Event>) {
        this.data = items
        Logger.log("SetEvent  + EventMapController")

        requestModelBuild()
    }

    /**
     * Any index past the end gives null.
     */
    fun getItemFromPosition(i: Int): Event? {
        if(i > data.size - 1)return null
        return data[i]
    }

    /**
     * Returns -1 when absent, matching by equals.
     */
    fun getItemPosition(event: Event):Int{
        return data.indexOf(event)
    }

    /**
     * An id not in the list gives 0, the first position, rather than -1.
     */
    fun getItemPositionById(id: String):Int{
        return data.find{it.getid() == id}?.let{ event ->
            data.indexOf(event)
        } ?: 0
    }

    fun setDataAndHideInterest(items: MutableList<Event>) {
        this.data = items
        this.hideInterested = true
        Logger.log("SetEvent  + EventMapController")

        requestModelBuild()
    }



    /**
     * Combines both model listeners so one delegate serves both row types.
     */
    interface EventMapDelegate: EventFragment.EventMapDelegate, EventMapBoostedViewHolder.EventMapListener
}
