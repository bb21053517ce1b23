/*
 * Gives the agenda's calendar code other names for members of AgendaBottomSheet, CalendarDay and
 * the day-cell binding. It also adds one listener that hides the heart animation once it has
 * played. The extensions only forward to the sheet's own methods and fields.
 */
package app.event.participants

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.ui.binding.EventCardBinding4
import app.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.AgendaBottomSheet
import java.time.DayOfWeek
import java.time.LocalDate

/** The agenda's month-calendar cell. */
internal typealias CalendarDayViewHolder = DayViewHolder

/** Draws a day's events into its cell (see [AgendaBottomSheet.bindEventCard]). */
fun AgendaBottomSheet.Companion.applyEvents(sheet: AgendaBottomSheet, events: List<Event>?, binding: EventCardBinding4) =
    sheet.bindEventCard(events, binding)

/** The events of each day of the calendar. */
val AgendaBottomSheet.eventsByDay: Map<LocalDate, List<Event>>?
    get() = eventsByDate

/** A weekday's short name in the user's locale, for the calendars' header rows. */
fun AgendaBottomSheet.formatDayOfWeek(day: DayOfWeek): String = shortDayName(day)

/**
 * Same result as formatDayOfWeek: both return shortDayName.
 */
fun AgendaBottomSheet.getDayLabel(day: DayOfWeek): String = shortDayName(day)

/** Where a calendar day lies: 1 before the shown month, 2 in it, 3 after it. */
internal val CalendarDay.d: Int
    get() = when (position) {
        // The when covers all three DayPosition values, so every calendar day maps to 1, 2 or 3
        // and no else branch is needed.
        DayPosition.InDate -> 1
        DayPosition.MonthDate -> 2
        DayPosition.OutDate -> 3
    }

/** The heart played on a day cell when a day with events none of which is joined is picked. */
internal val EventCardBinding4.lottieHeart: LottieAnimationView
    get() = heartAnimation

/** Hides the heart again once its animation has played. */
internal class HeartAnimationListener(private val heart: LottieAnimationView) : AnimatorListenerAdapter() {
    /**
     * The listener detaches itself on the first end, so every play of the heart needs a new
     * listener. The heart is then hidden through ViewUtils.setVisible.
     */
    override fun onAnimationEnd(animation: Animator) {
        heart.removeAnimatorListener(this)
        ViewUtils.setVisible(heart, false)
    }
}
