/*
 * Agenda actions plus one callback that loads the calendar items of a given month.
 */
package com.sytazo.app.ui.event

import java.time.YearMonth

interface CalendarMonthListener : AgendaController.AgendaActions {
    fun loadMonthItemsForCalendar(yearMonth: YearMonth)
}
