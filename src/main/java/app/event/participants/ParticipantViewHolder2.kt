package app.event.participants

import android.view.View
import app.ui.binding.LegendBinding
import app.util.ViewBindings

/**
 * Holds the LegendBinding bound to the row's root view.
 */
class ParticipantViewHolder2(root: View) : ViewBindings(root) {
    val binding = LegendBinding.bind(root)
}
