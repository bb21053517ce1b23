/*
 * Routes a click by kind; every kind other than 9 does nothing.
 */
package listener

import android.view.View
import com.sytazo.app.ui.event.EventMapBoostedViewHolder

/**
 * A click on a list card: kind 9 opens the map card's event through its delegate.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            9 -> {
                // The target must be an EventMapBoostedViewHolder. Its event is read at click
                // time, so a card bound again since sends its newest event.
                val holder = target as EventMapBoostedViewHolder
                holder.delegate.onEventMapClick(holder.event)
            }
        }
    }
}
