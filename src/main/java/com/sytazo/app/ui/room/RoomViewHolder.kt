/*
 * Binds a room into a chat-thread row showing the avatar, the name, a read-receipt icon, a date, a
 * message preview or pending notice, and an unread badge. Read state is worked out from the room's
 * readBy map and the last message's time, and it can be turned off by the viewer's permissions or
 * for the support room. A tap opens the room through the delegate. A long press gives this holder
 * to RoomItemLongClickListener, which reaches the delegate through archiveBoundRoom and
 * deleteBoundRoom. Every visibility is set on each bind, so a recycled row does not keep state
 * from the room it showed before.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import avatar.AvatarLoader
import com.sytazo.app.R
import com.sytazo.app.libs.utils.formatRelativeDate
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import holder.appComponent
import app.util.hide
import app.util.show
import app.ui.binding.ChatThreadItemBinding
import extensions.otherUserId
import extensions.userFor
import brarilin.RoomItemLongClickListener
import session.SessionManager
import app.gradient.applyUserName
import java.util.Date

class RoomViewHolder(
    private val binding: ChatThreadItemBinding,
    private val delegate: RoomActionListener,
) : BaseViewHolder(binding.root) {

    /**
     * Public, and replaced on each bind. The click and menu actions read it at the moment of use.
     */
    var room: Room? = null
    private var user: User? = null

    override fun bind(item: Any?) {
        if (item is Room) {
            room = item
            user = item.userFor()
            binding.apply {
                AvatarLoader.load(imageViewAvatar, user)
                textViewUserName.applyUserName(user, "EMPTY")
                textViewUserName.movementMethod = null
                // The time the other participant read this room, looked up in readBy under the
                // other user's id. It is null if they have no entry.
                val othersReadAt: Date? = room!!.readBy[room!!.otherUserId()]
                val isth_me = room?.lastMessage?.getSenderId() == SessionManager.currentUserId()
                val supportId = appComponent.context.getString(R.string.supportId)
                val isSupportRoom = room!!.otherUserId() == supportId
                // This may be null. Only an explicit false turns off read receipts below; null is
                // treated like true.
                val hasReadAccess = appComponent.userManager.session.permissions?.hasMessengerReadAccess
                // This has three states. It is null when the other user has no read time, the
                // viewer lacks read access, the room is the support room, or the message has no
                // date. Otherwise it is true if the message was created before the read time. For
                // example, a message at 10:00 read at 10:05 gives true, and a message at 10:06
                // gives false.
                val othersCanReadThis = othersReadAt?.let {
                    val created = room?.lastMessage?.created
                    if (
                        hasReadAccess != false &&
                        !isSupportRoom &&
                        created != null
                    ) {
                        created.before(it)
                    } else {
                        null
                    }
                }
                // The icon shows only for the current user's own last message with a known read
                // state. It is tinted blue only when that state is true and grey otherwise.
                readIcon.run {
                    if (othersCanReadThis != null && isth_me) {
                        show()
                    } else {
                        hide()
                    }
                    imageTintList = ContextCompat.getColorStateList(
                        root.context,
                        if (othersCanReadThis == true) {
                            R.color.interest_blue_start
                        } else {
                            R.color.colorButtonGreyAnyMode
                        }
                    )
                }
                // Reset on every bind. It is shown again further down only when the last message
                // was sent by the current user.
                youText.visibility = View.GONE
                // Kept in a local val so it can be smart-cast to non-null below.
                val lastMessage = room!!.lastMessage
                if (room?.lastMessage != null) {
                    dateText.text =
                        room!!.lastMessage!!.created.formatRelativeDate(context)
                } else {
                    dateText.text = room!!.created.formatRelativeDate(context)
                }
                lastMessageText.run {
                    // For a pending room created by someone else, the pending notice replaces any
                    // message preview.
                    if (room?.status == "pending" && room?.creatorId != SessionManager.currentUserId()) {
                        visibility = View.VISIBLE
                        text = this@RoomViewHolder.context.getString(R.string.room_pending)
                    } else {
                        if (lastMessage == null) {
                            visibility = View.GONE
                        } else {
                            if (lastMessage.getSenderId() == SessionManager.currentUserId()) {
                                youText.visibility = View.VISIBLE
                            }
                            visibility = View.VISIBLE
                            val body = lastMessage.body
                            if (body == null) {
                                text = ""
                            } else {
                                // Newlines become <br> because HTML parsing collapses line breaks.
                                // API 24 and above use the compact mode overload; older versions
                                // use the deprecated single-argument call.
                                var msg = body.replace("\n", "<br>")
                                text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT)
                                } else {
                                    @Suppress("DEPRECATION")
                                    Html.fromHtml(msg)
                                }
                            }
                        }
                    }
                }
                val unreadCount = room!!.unreadCount
                unreadCountText.run {
                    // The badge shows when the count is null or not zero, and is hidden only when
                    // the count is exactly 0. Its text is not set here.
                    if (unreadCount == null || unreadCount != 0) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // Passes the room held in the field at tap time, not a value captured during bind.
                container.setOnClickListener { room?.let { delegate.onRoomClick(it) } }
                container.setOnLongClickListener(RoomItemLongClickListener(this@RoomViewHolder))
            }
        }
    }

    /** The row menu's archive item (RoomItemLongClickListener): the delegate archives or unarchives the room. */
    fun archiveBoundRoom() {
        room?.let { delegate.onRoomArchived(it) }
    }

    /** The row menu's delete item: the delegate opens the room's delete dialog. */
    fun deleteBoundRoom() {
        room?.let { delegate.onRoomDeleted(it) }
    }

    object RoomViewHolderFactory {
        fun inflateBinding(view: ViewGroup): ChatThreadItemBinding {
            return ChatThreadItemBinding.inflate(LayoutInflater.from(view.context), view, false)
        }
    }

    interface RoomActionListener {
        fun onRoomClick(room: Room)
        fun onRoomDeleted(room: Room)
        fun onRoomArchived(room: Room)
    }

    companion object {
        const val ID = 0
    }
}
