/*
 * Binds each day cell of the month calendar in the agenda sheet, reading the selected date and the
 * events by date from that sheet. The calendar library calls create for each cell view and bind
 * whenever a day is shown in it. Because a container can be reused for another day, bind sets or
 * resets every marker, tint and colour it touches. Days of the shown month get their event markers
 * through AgendaBottomSheet.applyEvents. Days outside the month have their image and markers
 * cleared.
 */
package app.event.participants

import android.content.res.ColorStateList
import android.view.View
import app.util.setVisible
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.ui.event.AgendaBottomSheet
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.MonthDayBinder
import java.time.LocalDate

class CalendarDayAdapter(private val calendarFragment: AgendaBottomSheet) : MonthDayBinder<ViewContainer> {

    override fun create(view: View): ViewContainer = CalendarDayViewHolder(calendarFragment, view)
    override fun bind(container: ViewContainer, data: CalendarDay) {
        // The cast holds because create only builds CalendarDayViewHolder; storing the day keeps
        // the holder pointing at the date now bound.
        val holder = container as CalendarDayViewHolder
        holder.day = data
        val binding = holder.binding
        binding.dateText.text = data.date.dayOfMonth.toString()
        val dayInt = data.position
        val cardView = binding.cardContainer
        val context = calendarFragment.requireContext()
        if (dayInt == DayPosition.MonthDate) {
            cardView.strokeColor = if (data.date == calendarFragment.selectedDate) {
                context.getColor(R.color.colorPrimaryDark)
            } else {
                context.getColor(R.color.transparent)
            }
            // Selection wins over today: if today is also the selected date, the text takes
            // colorPrimaryDark, not whiteAnyMode.
            binding.dateText.setTextColor(
                when {
                    data.date == calendarFragment.selectedDate -> {
                        context.getColor(R.color.colorPrimaryDark)
                    }
                    data.date == LocalDate.now() -> {
                        context.getColor(R.color.whiteAnyMode)
                    }
                    else -> {
                        context.getColor(R.color.darkGrey)
                    }
                }
            )
            // eventsByDate may be null or lack this date; the resulting null list is passed to
            // applyEvents and counts as no events in the checks below.
            val eventsMapList = calendarFragment.eventsByDate?.get(key = data.date)
            AgendaBottomSheet.applyEvents(calendarFragment, eventsMapList, binding)

            val selectedDayView = binding.selectedDayView
            var backgroundTint: ColorStateList? = null
            // Dot rules: today always shows it in colorPrimary. A selected day without events
            // shows colorPrimary20. Any other day with events keeps it visible with a transparent
            // tint. Otherwise it is hidden and its tint is set to null below.
            if (data.date == LocalDate.now()) {
                selectedDayView.setVisible(true)
                binding.dateText.setVisible(true)
                backgroundTint = context.getColorStateList(R.color.colorPrimary)
            } else {
                if (data.date == calendarFragment.selectedDate && eventsMapList.isNullOrEmpty()) {
                    selectedDayView.setVisible(true)
                    backgroundTint = context.getColorStateList(R.color.colorPrimary20)
                } else if (!eventsMapList.isNullOrEmpty()) {
                    selectedDayView.setVisible(true)
                    backgroundTint = context.getColorStateList(R.color.transparent)
                } else {
                    selectedDayView.setVisible(false)
                }

            }
            selectedDayView.backgroundTintList = backgroundTint
        } else {
            // Clearing the Glide request and hiding every marker removes whatever an in-month day
            // left on this reused cell.
            Glide.with(context).clear(binding.eventImage)
            binding.eventImage.background = null
            binding.heartAnimation.setVisible(false)
            binding.heartImage.setVisible(false)
            binding.selectedDayView.setVisible(false)
            binding.selectedDayView.backgroundTintList = null
            cardView.strokeColor = if (data.date == calendarFragment.selectedDate) {
                context.getColor(R.color.colorPrimaryDark)
            } else {
                context.getColor(R.color.transparent)
            }

            binding.dateText.setTextColor(
                if (data.date == calendarFragment.selectedDate) {
                    context.getColor(R.color.colorPrimaryDark)
                } else {
                    context.getColor(R.color.colorDelimiter)
                }
            )
        }
    }
}
