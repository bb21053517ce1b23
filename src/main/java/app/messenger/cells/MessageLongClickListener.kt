/*
 * Shows a popup menu anchored to the message content when a failed message is long-pressed. The
 * Delete and Retry items forward the bound message, and for retry its room, to the cell model's
 * delegate.
 */
package app.messenger.cells

import android.view.View
import app.ui.binding.ChatItemBinding
import com.sytazo.app.R
import androidx.appcompat.widget.PopupMenu as PopupMenuBuilder

class MessageLongClickListener(val cellModel: MessageCellModel, val binding: ChatItemBinding) :
    View.OnLongClickListener { override fun onLongClick(v: View): Boolean { val popup = PopupMenuBuilder(binding.root.context, binding.contentContainer)
        popup.menuInflater.inflate(R.menu.message_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // cellModel.message must have been set by a bind, or this throws.
                R.id.delete_option -> { cellModel.delegate.onDeleteMessage(cellModel.message!!); true }

                R.id.retry_option -> { cellModel.delegate.onMessageRetry(cellModel.message!!, cellModel.room); true }

                else -> false
            } }
        popup.show()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true }

}
