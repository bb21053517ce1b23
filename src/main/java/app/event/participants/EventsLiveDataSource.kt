/*
 * Read-only LiveData streams the events screen observes: click and share events, the UI state, and
 * calendar contents grouped by month and by day, plus the calendar type and loading flag.
 */
package app.event.participants

import androidx.lifecycle.LiveData
import calendar.CalendarType
import com.sytazo.app.models.Event
import java.time.LocalDate
import java.time.YearMonth

/** LiveData outputs of the events screen. */
interface EventsLiveDataSource {
    fun createEventClick(): LiveData<Boolean>
    fun eventClick(): LiveData<Event>
    fun showShare(): LiveData<Event>
    fun eventTypeClick(): LiveData<String>
    fun uiState(): LiveData<UIState>
    fun calendarMonthItems(): LiveData<Map<YearMonth, List<Event>>>
    fun calendarItems(): LiveData<Map<LocalDate, List<Event>>>
    fun calendarType():  LiveData<CalendarType>
    fun calendarLoading(): LiveData<Boolean>
}
