/*
 * Binds an in-app link comment as a card that shows the sender's name and the trimmed link text. A
 * tap opens the link inside this app. A long press either deletes or reports the comment through
 * the same CommentActionsDelegate that plain comments use. A comment still being sent is drawn at
 * half opacity. Its listeners still work.
 */
package app.event.detail

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import app.ui.binding.LinkPreviewBinding
import com.sytazo.app.R
import com.sytazo.app.models.EventComment

/**
 * A comment that is a link into the app (an event or a profile shared on the wall): shown as a
 * link card that opens the link, which the app's deep-link screen handles. A long press reports
 * it (the sender's own comment is deleted instead).
 */
data class EventCommentPreviewLinkViewHolderModel(
    val comment: EventComment,
    val isDirty: Boolean,
    val delegate: EventCommentViewHolderModel.CommentActionsDelegate,
    val activity: FragmentActivity
) : ViewBindingModel<LinkPreviewBinding>(R.layout.viewholder_event_comment_link) {

    override fun bind(binding: LinkPreviewBinding) {
        // Trimmed, so whitespace around the body shows neither in the card nor in the URI parsed
        // on tap.
        val link = comment.body.trim()
        binding.textViewLinkTitle.text = comment.sender?.name ?: ""
        binding.textViewLinkDescription.text = link
        binding.linkContainer.alpha = if (isDirty) 0.5f else 1f
        binding.linkContainer.setOnClickListener {
            // setPackage limits the VIEW intent to this app's own activities, so the link never
            // opens in a browser or another app.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(activity.packageName)
            // When no activity of the app matches the link, resolveActivity returns null and the
            // tap does nothing, instead of startActivity failing.
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }
        binding.linkContainer.setOnLongClickListener {
            val id = comment.id
            // Ownership is decided only by senderId against the session's user id. Both a comment
            // by someone else and the user's own comment that has no id yet go to the report
            // branch.
            if (comment.senderId == session.SessionManager.getUserUID() && id != null) {
                delegate.onDeleteComment(id)
            } else {
                delegate.onReportComment(comment)
            }
            // Returning true consumes the long press, so the click listener does not also run.
            true
        }
    }
}
