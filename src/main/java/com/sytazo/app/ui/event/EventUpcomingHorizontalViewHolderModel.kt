/*
 * Row model for a horizontal list of a host's upcoming events. Each bind builds an
 * EventMapController from the stored activity and delegate, clears and re-adds the list's margin
 * decoration, and attaches the model's single LinearSnapHelper. It then installs an
 * UpcomingLayoutManager and gives the controller a mutable copy of the events. The title is filled
 * from the first event's creator name. unbind detaches the snap helper so that the same helper
 * instance can be attached again on a later bind. equals and hashCode use events, activity and
 * delegate, so two models built with the same values compare equal.
 */
package com.sytazo.app.ui.event

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import app.ui.binding.EventMapBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController
import logging.Logger
import decoration.MarginItemDecoration

class EventUpcomingHorizontalViewHolderModel(
    val events: List<Event>,
    parent: FragmentActivity,
    delegate: PreviewEventEpoxyController.PreviewEventDelegate,
) : ViewBindingModel<EventMapBinding>(R.layout.viewholder_event_hotst_upcoming) {
    val activity: Activity = parent

    /**
     * The constructor's PreviewEventDelegate is stored under the UpcomingEventDelegate type, and
     * this assignment compiles only because the former is a subtype.
     */
    val delegate: UpcomingEventDelegate = delegate

    /**
     * A single helper is kept per model and reused across binds and unbinds.
     */
    val snapHelper: androidx.recyclerview.widget.LinearSnapHelper = androidx.recyclerview.widget.LinearSnapHelper()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventUpcomingHorizontalViewHolderModel) return false

        if (events != other.events) return false
        if (activity != other.activity) return false
        if (delegate != other.delegate) return false

        return true
    }

    /**
     * This combines the same three fields that equals compares, using the usual multiplier of 31,
     * so models that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = events.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + delegate.hashCode()
        return result
    }


    interface UpcomingEventDelegate : EventMapController.EventMapDelegate {
    }

    override fun unbind(view: View) {
        Logger.log("unbind")
        // Passing null removes the helper's fling and scroll callbacks from the list it was
        // attached to.
        snapHelper.attachToRecyclerView(null)
    }

    override fun bindBinding(binding: EventMapBinding) {
        val viewBinding = binding as EventMapBinding
        viewBinding.run {

            val snapHelper = this@EventUpcomingHorizontalViewHolderModel.snapHelper
            val delegate = this@EventUpcomingHorizontalViewHolderModel.delegate
            val activity = this@EventUpcomingHorizontalViewHolderModel.activity
            val controller = EventMapController(activity, delegate)
            // getDimension returns the resource in pixels, and toInt drops any fraction.
            val marginDp =
                activity.resources.getDimension(R.dimen.margin_cell_16).toInt()
            val decoration = MarginItemDecoration(marginDp)
            // Decorations from an earlier bind are removed first so margins do not stack on a
            // recycled view.
            while (mapList.itemDecorationCount > 0) mapList.removeItemDecorationAt(0)
            mapList.addItemDecoration(decoration)

            // if attaching fails, detach and attach again
            try {
                // attachToRecyclerView throws when the list already holds a fling listener, so on
                // failure the helper is detached and the attach is tried once more.
                snapHelper.attachToRecyclerView(mapList)
            } catch (e: Exception){
                Logger.log("fling error")
                snapHelper.attachToRecyclerView(null)
                snapHelper.attachToRecyclerView(mapList)
            }


            mapList.layoutManager = UpcomingLayoutManager(activity)
            mapList.setController(controller)

            // first() needs a non-empty events list, and a null creator passes null as the format
            // argument.
            val title = String.format(
                activity.getString(R.string.event_host_upcoming_label),
                events.first().creator?.name
            )
            titleText.text = title
            // toMutableList hands the controller a new list, so changes it makes leave this
            // model's events untouched.
            controller.setDataAndHideInterest(events.toMutableList())

        }
    }

    override fun toString(): String {
        return "EventUpcomingHorizontalViewHolderModel(events=$events, parent=$activity, delegate=$delegate)"
    }
}
