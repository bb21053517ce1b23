/*
 * Calendar view container that binds its root view to LegendBinding once, at construction.
 */
package app.event.participants

import android.view.View
import app.ui.binding.LegendBinding
import com.kizitonwose.calendar.view.ViewContainer

class ParticipantViewHolder2(root: View) : ViewContainer(root) {
    val binding = LegendBinding.bind(root)
}
