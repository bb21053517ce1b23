/*
 * Gives the event page and the map list's cards the names they call: a typealias for the card
 * class, a lookup of the participants icon by id, a vararg form of setColors, a horizontal
 * LinearLayoutManager, list and Kotlin-pair overloads that convert before forwarding, and an
 * adapter that reuses a month-day binder for the agenda's week calendar.
 */
package com.sytazo.app.ui.event

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.core.WeekDayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekDayBinder
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sytazo.app.models.Event
import app.ui.binding.EventCardBinding
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R

/*
 * The names the event page and the map list's cards use for views and calls that the app has under
 * other names.
 */

/** The map list's event card, as its visibility job names it. */
typealias EventMapViewHolder = EventFragment

/** The participants icon beside the participant count of the map list's card. */
val EventCardBinding.imageViewIcon: ImageView
    get() = root.findViewById(R.id.imageViewIcon)

/** The gradient colours, given one by one. */
fun QuatroGradeView.setColors(vararg colors: Int) = setColors(colors)

/** The horizontal list of the host's upcoming events. */
class UpcomingLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)

/** Shows these events, without the interested buttons. */
fun EventMapController.setDataAndHideInterest(items: List<Event>) = setDataAndHideInterest(items.toMutableList())

/** Posts the payment outcome given as a Kotlin pair (the event may be missing). */
fun <A, B> MutableLiveData<androidx.core.util.Pair<A, B>>.postValue(pair: Pair<A, B?>) =
    postValue(androidx.core.util.Pair(pair.first, pair.second))

/**
 * The agenda's month-day cells for its week calendar: a day of the shown week binds as a day of
 * the shown month, the others as days outside it.
 */
fun <C : ViewContainer> MonthDayBinder<C>.forWeeks(): WeekDayBinder<C> {
    val monthBinder = this
    return object : WeekDayBinder<C> {
        /**
         * Containers come from the month binder, so both calendars share one container type.
         */
        override fun create(view: View): C = monthBinder.create(view)

        override fun bind(container: C, data: WeekDay) {
            // RangeDate days bind as MonthDate, while InDate and OutDate both bind as OutDate; a
            // week whose first days fall before the calendar's range shows those days as outside
            // days.
            val position = if (data.position == WeekDayPosition.RangeDate) DayPosition.MonthDate else DayPosition.OutDate
            monthBinder.bind(container, CalendarDay(data.date, position))
        }
    }
}
