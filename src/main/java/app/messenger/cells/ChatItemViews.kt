/*
 * Read-only aliases from the names the chat screens use to ChatItemBinding's fields; each getter
 * returns the field itself, so no view is created or looked up.
 */
package app.messenger.cells

import app.ui.binding.ChatItemBinding

/**
 * The names this package's screens give the views of ChatItemBinding, on the binding's own fields
 * (the binding names them by role, the screens by layout id).
 */
val ChatItemBinding.messageContainer get() = llChatItemMessage
val ChatItemBinding.contentContainer get() = ll
val ChatItemBinding.textContainer get() = llChatItemTextContainer
val ChatItemBinding.avatar get() = ivChatItemAvatar
val ChatItemBinding.messageText get() = tvChatItemMessage
val ChatItemBinding.messageDate get() = tvChatItemMessageDate
