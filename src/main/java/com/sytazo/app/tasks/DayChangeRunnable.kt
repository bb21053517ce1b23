/*
 * Reads the selected day from the sheet when it runs, not when it was created, so the day picked
 * last is the one applied.
 */
package com.sytazo.app.tasks

import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.LocalDate

/**
 * Runs after a day of the agenda's calendars was picked (kind 2: a month cell, 4: a week cell):
 * the picked day becomes the selected date, the previous and the new day are drawn again in both
 * calendars, and the day's events go to the agenda's list.
 */
class DayChangeRunnable(
    private val sheet: AgendaBottomSheet,
    private val holder: Any,
    private val previous: LocalDate?,
    private val events: List<Event>?,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The sheet may have been removed before this runs, and its binding must not be touched
        // then.
        if (!sheet.isAdded) return
        val selected = sheet.selectedDay
        sheet.selectedDate = selected
        // listOfNotNull skips a null previous day, and the same day picked twice is redrawn twice.
        listOfNotNull(previous, selected).forEach { date ->
            sheet.binding.calendar.notifyDateChanged(date)
            sheet.binding.weekCalendar.notifyDateChanged(date)
        }
        sheet.viewModel?.inputs?.onCalendarDateSelected(events)
    }
}
