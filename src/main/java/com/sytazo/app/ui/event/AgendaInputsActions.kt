/*
 * Adapts AgendaViewModel.Inputs to the AgendaActions callbacks that AgendaController takes. The
 * top-level AgendaController function builds the controller around this adapter, so list clicks,
 * date picks and shares land directly on the view model's inputs.
 */
package com.sytazo.app.ui.event

import android.app.Activity
import com.sytazo.app.models.Event

/** The agenda view model's inputs as the agenda's list calls them (clicks, date picks, shares). */
class AgendaInputsActions(private val inputs: AgendaViewModel.Inputs) : AgendaController.AgendaActions {
    /**
     * Every override forwards its arguments unchanged and returns what the input returns.
     */
    override fun onItemClick(item: String) = inputs.onItemClick(item)
    override fun onCalendarDateSelected(relevantEvents: List<Event>) = inputs.onCalendarDateSelected(relevantEvents)
    override fun showShare(event: Event) = inputs.showShare(event)
    override fun onEventClick(event: Event) = inputs.onEventClick(event)
    override fun onInterestedClick(isInterested: Boolean, event: Event) = inputs.onInterestedClick(isInterested, event)
    override fun onCreateClick() = inputs.onCreateClick()
}

/** The agenda's list driven by the view model's inputs. */
fun AgendaController(activity: Activity, inputs: AgendaViewModel.Inputs): AgendaController =
    AgendaController(activity, AgendaInputsActions(inputs))
