/*
 * Binds the event page's participants row. The participant and interested counts come from the
 * Event itself. Taps, and the host's "message everyone" dialog, are passed to
 * ParticipantsListener. totalCount only decides whether tapping the row opens the list. isLoading
 * only fades the row. The message is sent through the listener only after the user confirms a
 * non-blank text.
 */
package app.event.detail

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import app.ui.binding.ParticipantsBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event

/**
 * The participants row of an event page: how many take part and how many are interested; a tap
 * opens the participant list. Its host can write one message to every participant
 * (POST activities/{id}/dm-participants).
 */
data class EventParticipantsModel(
    val event: Event,
    val isLoading: Boolean,
    val totalCount: Int,
    val activity: FragmentActivity,
    val delegate: ParticipantsListener
) : ViewBindingModel<ParticipantsBinding>(R.layout.viewholder_event_participants) {

    /**
     * Implemented by the event screen, which opens the list and sends the message.
     */
    interface ParticipantsListener {
        fun openParticipantList()
        fun sendMessageToAll(message: String)
    }

    override fun bind(binding: ParticipantsBinding) {
        // The counts are passed as strings into the format resources and are read from the event,
        // not from totalCount.
        binding.textViewParticipantCount.text =
            activity.getString(R.string.event_participant_with_count, event.participantsCount.toString())
        binding.textViewInterestedCount.text =
            activity.getString(R.string.event_interested_with_count, event.interestedCount.toString())
        // The avatar list inside this layout is always hidden in this row.
        binding.recyclerView.visibility = View.GONE
        binding.containerParticipant.alpha = if (isLoading) 0.5f else 1f
        // A tap on the row does nothing when totalCount is 0. The "more" icon below opens the list
        // whatever the count.
        binding.containerParticipant.setOnClickListener { if (totalCount > 0) delegate.openParticipantList() }
        binding.imageViewMore.setOnClickListener { delegate.openParticipantList() }
        // Shown only to the event's own host, and only once someone takes part. With
        // participantsCount 0 there is nobody to write to.
        binding.buttonSendMessageToAll.visibility =
            if (event.isOwnEvent() && event.participantsCount > 0) View.VISIBLE else View.GONE
        binding.buttonSendMessageToAll.setOnClickListener { showMessageDialog() }
    }

    private fun showMessageDialog() {
        // A new EditText for each dialog, so no text is carried over from an earlier dialog.
        val input = EditText(activity)
        input.hint = activity.getString(R.string.event_message_all_hint)
        AlertDialog.Builder(activity)
            .setTitle(R.string.event_message_all_title)
            .setView(input)
            .setPositiveButton(R.string.event_message_all_send) { _, _ ->
                val text = input.text.toString().trim()
                // The text is trimmed first. An empty or whitespace-only message closes the dialog
                // without calling the listener.
                if (text.isNotEmpty()) delegate.sendMessageToAll(text)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
