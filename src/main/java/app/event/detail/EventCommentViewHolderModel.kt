/*
 * Binds one wall comment: avatar, sender name, text and creation time. A popup menu with a single
 * item either deletes or reports it. Clicks go back to the screen through CommentActionsDelegate,
 * which the screen implements. This model only decides which callback to call. isDirty does two
 * things: it fades the row and hides the menu button, so a comment that is still being sent can't
 * be deleted or reported.
 */
package app.event.detail

import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import app.ui.binding.EventCommentBinding
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import session.SessionManager

/**
 * One comment of an event wall. Its menu deletes the comment when the user wrote it (or hosts the
 * event), and reports it otherwise; the avatar opens the sender's profile. A comment still being
 * sent (isDirty) is drawn faded and has no menu.
 */
data class EventCommentViewHolderModel(
    val comment: EventComment,
    val isDirty: Boolean,
    val delegate: CommentActionsDelegate,
    val activity: FragmentActivity
) : ViewBindingModel<EventCommentBinding>(R.layout.viewholder_event_comment) {

    /**
     * Implemented by the comments screen. Every user action in these rows ends in one of these
     * three calls.
     */
    interface CommentActionsDelegate {
        fun onDeleteComment(id: String)
        fun onReportComment(comment: EventComment)
        fun onUserClicked(id: User)
    }

    override fun bind(binding: EventCommentBinding) {
        val sender = comment.sender
        AvatarLoader.loadAvatar(binding.imageViewAvatar, sender)
        binding.textViewUserName.text = sender?.name ?: ""
        binding.textViewComment.text = comment.body
        // Uses the same shared weekday, date and time format as the rest of the event screens.
        binding.textViewDate.text = DateUtils2.weekdayDateTimeFormat.format(comment.created)
        binding.rootView.alpha = if (isDirty) 0.5f else 1f
        // A comment with no sender object still binds, but taps on its avatar and name do nothing.
        binding.imageViewAvatar.setOnClickListener { if (sender != null) delegate.onUserClicked(sender) }
        binding.textViewUserName.setOnClickListener { if (sender != null) delegate.onUserClicked(sender) }
        // Hiding the button is what keeps showMenu from running for unsent comments, since the
        // click listener is set either way.
        binding.imageViewMore.visibility = if (isDirty) View.GONE else View.VISIBLE
        binding.imageViewMore.setOnClickListener { anchor -> showMenu(anchor) }
    }

    private fun showMenu(anchor: View) {
        // Either match gives delete rights. For example, the host sees "delete" on a participant's
        // comment, while a participant sees "report" on the host's.
        val mine = comment.senderId == SessionManager.getUserUID() || comment.hostId == SessionManager.getUserUID()
        val menu = PopupMenu(activity, anchor)
        // Only one item is added, so whichever item is clicked is the one chosen here.
        menu.menu.add(if (mine) R.string.event_comment_delete else R.string.event_comment_report)
        menu.setOnMenuItemClickListener {
            val id = comment.id
            // A deletable comment without an id does nothing when its item is clicked. A comment
            // that isn't the user's is always reported.
            if (mine && id != null) delegate.onDeleteComment(id) else if (!mine) delegate.onReportComment(comment)
            true
        }
        menu.show()
    }
}
