/*
 * Binds a room that has no last message into a contact-style row. The row shows the other user's
 * avatar, a sentence naming that user with the name in bold, and a date, and tapping it opens the
 * room through the delegate. The bound room and user are stored in fields so the click lambdas act
 * on whatever room was bound most recently.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.libs.utils.formatRelativeDate
import com.sytazo.app.libs.utils.lazyString
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import app.ui.binding.ContactItemBinding
import extensions.userFor
import session.SessionManager
import java.util.Date

class RoomNoMessageViewHolder(
    private val binding: ContactItemBinding,
    private val delegate: RoomNoMessageListener,
) : BaseViewHolder(binding.root) {

    private val selfMessageText by lazyString(R.string.room_last_message_self, context, this)
    private val otherMessageText by lazyString(R.string.room_last_message_other, context, this)

    /**
     * These are replaced on every bind of a Room. The click listeners read room at the moment of
     * the tap, not when they were set.
     */
    private var room: Room? = null
    private var user: User? = null

    override fun bind(item: Any?) {
        if (item is Room) {
            room = item
            user = item.userFor()
            binding.apply {
                AvatarLoader.load(imageViewAvatar, user)
                // When the current user created the room, otherMessageText is used; otherwise
                // selfMessageText is used. Both are formatted with the other user's name.
                var message = when(room?.creatorId) {
                    SessionManager.currentUserId() -> otherMessageText.format(user!!.name)
                    else -> selfMessageText.format(user!!.name)
                }
                val spannable = SpannableStringBuilder(message)
                // The bold span starts at the first occurrence of the name in the formatted text.
                // For example, a 4-character name at index 10 gives a span from 10 to 14.
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    message.indexOf(user!!.name),
                    message.indexOf(user!!.name) + user!!.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                userNameText.text = spannable

                // A missing creation date is filled with the current time on the Room object
                // itself, so later binds see the same value.
                if (room?.created == null) {
                    room?.created = Date()
                }
                // The last message's time is used when there is one; otherwise the room's creation
                // time is used.
                if (room?.lastMessage != null) {
                    dateText.text =
                        room?.lastMessage?.created.formatRelativeDate(context)
                } else {
                    dateText.text =
                        room?.created.formatRelativeDate(context)
                }
                // The remove control is hidden, but its listener is still attached, so it would
                // report the bound room through onRoomRemoved if the view were shown.
                removeImage.apply {
                    visibility = View.GONE
                    setOnClickListener { room?.let { delegate.onRoomRemoved(it) } }
                }
                contentLayout.setOnClickListener { room?.let { delegate.onRoomClick(it) } }
            }
        }
    }

    object RoomNoMessageViewHolderFactory {
        fun inflateBinding(view: ViewGroup): ContactItemBinding {
            return ContactItemBinding.inflate(LayoutInflater.from(view.context), view, false)
        }
    }

    interface RoomNoMessageListener {
        fun onRoomClick(room: Room)
        fun onRoomRemoved(room: Room)
    }

    companion object {
        const val ID = 0
    }
}
