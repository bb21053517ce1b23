/*
 * Binds one chat text message into a recycled row. bindBinding copies the message from messageItem
 * into the message field, then sets the bubble background, width limit, avatar, time, HTML body,
 * colours, read icon, error and sending states, and alignment. The long-press menu built by
 * MessageLongClickListener reads that field and the delegate, so it relies on a bind having run
 * first. Each visual state is set in both branches so a reused view carries nothing over from an
 * earlier message.
 */
package app.messenger.cells

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.event.participants.ChipClickListener
import extensions.avatar
import app.gradient.BalloonHelper
import app.ui.base.ViewBindingModel
import app.ui.binding.ChatItemBinding
import app.util.DimensionUtils
import app.util.hide
import app.util.show
import com.google.android.flexbox.JustifyContent
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.models.Message
import com.sytazo.app.models.MessageItem
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.epoxy.controllers.MessengerEpoxyController
import avatar.AvatarLoader

class MessageCellModel(val room: Room, val messageItem: MessageItem, delegate: MessengerEpoxyController.MessengerDelegate) : ViewBindingModel<ChatItemBinding>(R.layout.viewholder_messenger_text) { override fun bindBinding(viewBinding: ChatItemBinding) { viewBinding as ChatItemBinding
        // Stored so the long-press menu can act on the message that is currently bound rather than
        // on messageItem.
        message = messageItem.message
        val context = viewBinding.root.context
        viewBinding.messageContainer.background = if (messageItem.ownMessage == true) { ContextCompat.getDrawable(viewBinding.root.context, R.drawable.shape_cell_background_primary) } else { ContextCompat.getDrawable(viewBinding.root.context, R.drawable.shape_cell_background_grey) }
        // Starts from the screen width minus a fixed side allowance and passes the result through
        // DimensionUtils.toPx.
        val widthPx = DimensionUtils.toPx(viewBinding.root.context.resources.displayMetrics.widthPixels - viewBinding.root.context.resources.getDimension(R.dimen.size_124))
        // Takes the cell margin off that width as well; the result caps how wide the message text
        // may grow.
        val maxWidth = DimensionUtils.toPx(widthPx - viewBinding.root.context.resources.getDimension(R.dimen.margin_cell_16))
        viewBinding.messageText.maxWidth = maxWidth
        val own = messageItem.ownMessage == true
        // The avatar is shown only for other people's non-compact messages. Otherwise it is made
        // invisible rather than gone, so the bubble keeps the same horizontal offset.
        if (!own && messageItem.compact != true) {
            viewBinding.avatar.isVisible = true
            AvatarLoader.loadAvatar(viewBinding.avatar, room.avatar())
        } else {
            viewBinding.avatar.isInvisible = true
        }
        val dateTime = DateUtils2.timeFormat.format(message?.created?.time)
        viewBinding.messageDate.text = dateTime
        // Requires both the message and its body to be non-null; otherwise this line throws.
        BalloonHelper.setHtmlText(viewBinding.messageText, message!!.body!!)
        if (messageItem.ownMessage == true) {
            viewBinding.messageText.setTextColor(viewBinding.root.context.resources.getColor(R.color.whiteAnyMode, null))
            viewBinding.messageText.setLinkTextColor(viewBinding.root.context.resources.getColor(R.color.whiteAnyMode, null))
            viewBinding.messageDate.setTextColor(viewBinding.root.context.resources.getColor(R.color.colorButtonGrey, null))
            // A null read state hides the tick entirely. true tints it blue and false tints it
            // grey.
            if (messageItem.read == null) { viewBinding.readIcon.hide() } else { viewBinding.readIcon.show() }
            viewBinding.readIcon.imageTintList = if (messageItem.read == true) ContextCompat.getColorStateList(context, R.color.interest_blue_start) else ContextCompat.getColorStateList(context, R.color.colorButtonGreyAnyMode)
        } else {
            viewBinding.readIcon.hide()
            viewBinding.messageText.setTextColor(viewBinding.root.context.resources.getColor(R.color.darkGreyAnyMode, null))
            viewBinding.messageText.setLinkTextColor(viewBinding.root.context.resources.getColor(R.color.colorPrimary87, null))
            viewBinding.messageDate.setTextColor(viewBinding.root.context.resources.getColor(R.color.darkGrey70, null))
        }
       // The long-press menu is attached only for failed messages; other statuses clear any
       // earlier listener on a recycled view.
       if(message?.messageStatus == "error"){
           viewBinding.errorContainer.visibility = View.VISIBLE
           viewBinding.contentContainer.setOnLongClickListener(MessageLongClickListener(this,viewBinding));
       }else{
           viewBinding.errorContainer.visibility = View.GONE
           viewBinding.contentContainer.setOnLongClickListener(null)
       }
       // The loader shows only while the status is "sending"; any other status, including null,
       // hides it.
       if(message?.messageStatus == "sending"){
           viewBinding.loader.visibility = View.VISIBLE
       }else{
           viewBinding.loader.visibility = View.GONE
       }
        // Own messages are pushed to the end of the row and others to the start, matching the
        // avatar side.
        if(messageItem.ownMessage == true){
            viewBinding.contentContainer.justifyContent = JustifyContent.FLEX_END
        }else{
            viewBinding.contentContainer.justifyContent = JustifyContent.FLEX_START
        }

        // Re-runs layout after the alignment and max width change on a recycled view.
        viewBinding.contentContainer.requestLayout()
        // A new click listener is attached on every bind, so it always refers to this model and
        // this binding.
        viewBinding.textContainer.setOnClickListener(ChipClickListener(3,this,viewBinding))
    }

    /**
     * Callbacks the long-press menu uses to delete a failed message or resend it into its room.
     */
    interface MessageActions {
        fun onMessageRetry(message: Message, room: Room)

        fun onDeleteMessage(message: Message)
    }

    /**
     * The controller's delegate is stored as MessageActions, so MessengerDelegate must be a
     * subtype of it.
     */
    val delegate: MessageActions = delegate

    /**
     * Null until the first bind.
     */
    var message: Message? = null
    override fun toString(): String {
        return "MessageCellModel(room=$room, messageItem=$messageItem, delegate=$delegate)"
    }

    /**
     * Equality covers room, messageItem and delegate but not message, which is only derived from
     * messageItem during bind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageCellModel) return false

        if (room != other.room) return false
        if (messageItem != other.messageItem) return false
        if (delegate != other.delegate) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = room.hashCode()
        result = 31 * result + messageItem.hashCode()
        result = 31 * result + delegate.hashCode()
        return result
    }
}
