/*
 * Binds the header row above an event's comments: a mute toggle icon and a comment-count title.
 * `bind` shows the icon only for mutable events. It picks the icon by checking whether the current
 * user's id is a key in `event.mutedIds`. A tap forwards the choice to the `MuteListener` and then
 * swaps the icon through `updateNotificationIcon`. The title uses a count format string, or a
 * separate empty-state string when the count is exactly zero.
 */
package app.event.detail

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ui.base.ViewBindingModel
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.lazyString
import com.sytazo.app.models.Event
import app.ui.binding.NotificationItemBinding as ViewholderEventCommentTitleBinding
import app.util.ViewUtils
import app.gradient.setHapticDebouncedClick

data class EventCommentCountViewHolderModel(
        val event: Event,
        val commentCount: Int,
        val context: FragmentActivity,
        val delegate: MuteListener) : ViewBindingModel<ViewholderEventCommentTitleBinding>(R.layout.viewholder_event_comment_title) {

    interface MuteListener {
        fun onUnMuteClicked(event: Event)
        fun onMuteClicked(event: Event)
    }

    /**
     * `commentCountTitle` is used as a format string that takes one integer, the count;
     * `commentCountTitleEmpty` is shown as is.
     */
    private val commentCountTitle by lazyString(R.string.event_comment_title, context, this)
    private val commentCountTitleEmpty by lazyString(R.string.event_comment_title_empty, context, this)

    override fun bind(binding: ViewholderEventCommentTitleBinding) {

        //mute notifications
        val notificationIcon = binding.imageViewNotification
        val showMute = event.isMutable
        ViewUtils.showIf(notificationIcon, showMute)

        if (showMute) {
            // `currentUser!!` throws when nobody is signed in; this line is only reached for
            // mutable events.
            val isMuted = event.mutedIds.containsKey(getEnvironment(context).userStore().currentUser!!.id)
            updateNotificationIcon(binding, isMuted)
        }
        // The listener is attached even when the icon is hidden. Each tap re-reads
        // `event.mutedIds`, so the branch depends on the event object and not on the icon
        // currently drawn.
        notificationIcon.setHapticDebouncedClick {

            val isMuted = event.mutedIds.containsKey(getEnvironment(context).userStore().currentUser!!.id)
            if (isMuted) {
                delegate.onUnMuteClicked(event)
                // The icon is swapped right after notifying the delegate. This model never edits
                // `mutedIds` itself.
                updateNotificationIcon(binding, false)
            } else {
                delegate.onMuteClicked(event)
                updateNotificationIcon(binding, true)
            }
        }

        //comment count
        val commentCount = event.commentCount
        val textViewCommentCount = binding.textViewCommentCount

        // The count comes from `event.commentCount`. Null shows the title formatted with 0, 3
        // shows it with 3, and only an exact 0 picks the empty-state string.
        if (commentCount == null || commentCount != 0) {
            textViewCommentCount.text = String.format(commentCountTitle, event.commentCount
                    ?: 0)
        } else {
            textViewCommentCount.text = commentCountTitleEmpty
        }
    }

    /**
     * Glide loads the drawable into the same image view, using the activity as its context. `true`
     * shows the notifications-off icon and `false` the active one.
     */
    fun updateNotificationIcon(binding: ViewholderEventCommentTitleBinding, whithMute: Boolean) {
        val glideContext: Context = context

        if (whithMute) {
            Glide.with(glideContext)
                    .load(R.drawable.baseline_notifications_off_24)
                    .into(binding.imageViewNotification)
        } else {
            Glide.with(glideContext)
                    .load(R.drawable.ic_round_notifications_active_24)
                    .into(binding.imageViewNotification)
        }
    }
}
