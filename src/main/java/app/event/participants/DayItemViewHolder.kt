package app.event.participants

import android.view.View
import app.ui.binding.LegendBinding
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Weekday-label view holder for the agenda calendar header.
 */
class DayItemViewHolder(view: View) : ViewContainer(view) {

    /**
     * Bound once per holder; DayOfWeekAdapter casts its containers to this type.
     */
    val binding: LegendBinding = LegendBinding.bind(view)
}
