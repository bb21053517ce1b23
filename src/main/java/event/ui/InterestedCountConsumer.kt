/*
 * Handles each event emitted by the holder's channel subscription on the main thread: it refreshes
 * the interested count through the holder's updateInterestedCount and then enables the checkbox
 * again.
 */
package event.ui

import android.content.Context
import com.sytazo.app.models.Event
import io.reactivex.rxjava3.functions.Consumer
import app.ui.binding.EventItemBinding2

class InterestedCountConsumer(
    private val holder: EventPromotedViewHolder,
    private val viewHolder: EventItemBinding2,
    private val context: Context
) : Consumer<Event> {
    override fun accept(event: Event) {
        val likeCheckBox = viewHolder.interestedCheckBox
        holder.updateInterestedCount(event.interestedCount, context, likeCheckBox)
        viewHolder.interestedCheckBox.isEnabled = true
    }

}
