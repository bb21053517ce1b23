/*
 * Single callback that hands a listener the events for a selected calendar date.
 */
package app.calendar

import com.sytazo.app.models.Event

interface OnCalendarDateSelectedListener {

    fun onCalendarDateSelected(relevantEvents: List<Event>)

}
