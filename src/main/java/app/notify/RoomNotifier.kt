/*
 * Posts a messaging-style notification for a room's last message, keeping per-room unread counts
 * and sender Person objects in shared maps. incrementUnread raises the count and calls
 * showNotification. On a cache miss, that call builds a Person and starts a Glide load; the Glide
 * targets cache the Person and call showNotification again, which then posts. appContext must be
 * set before any call, since it is read with non-null assertions.
 */
package app.notify

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import logging.Logger
import extensions.recipient
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.messenger.MessengerActivity

object RoomNotifier {
    var appContext: Context? = null
    /**
     * Unread messages per room id; a count of exactly 1 marks the room's first unread message.
     */
    val unreadCounts: MutableMap<String, Int> = HashMap()

    /**
     * Keyed by user id; filled by the Glide targets or the no-image branch and read by the last
     * message's sender id.
     */
    val senderCache: MutableMap<String, Person> = HashMap()

    fun incrementUnread(room: Room) {
        if (unreadCounts.containsKey(room.id)) {
            // A room at 2 goes to 3; a room seen for the first time starts at 1.
            unreadCounts[room.id] = unreadCounts[room.id]!! + 1
        } else {
            unreadCounts[room.id] = 1
        }

        showNotification(room)
    }

    fun showNotification(room: Room) {
        val senderId = room.lastMessage.senderId

        if (senderCache.containsKey(senderId)) {
            val sender = senderCache[senderId] ?: return
            val notificationManager = NotificationManagerCompat.from(appContext!!)
            val notificationBuilder = NotificationCompat.Builder(
                appContext!!,
                "Messenger_channel"
            )
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_round)
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    appContext!!.resources,
                    R.drawable.ic_launcher_round
                )
            )
            notificationBuilder.setContentTitle(
                room.recipient().name
            )

            val messageBuilder = NotificationCompat.MessagingStyle(sender.name!!)
            messageBuilder.addMessage(
                room.lastMessage.body,
                room.lastMessage.created!!.time,
                sender
            )

            // A room's notifications share a group keyed by its id. Only the first unread message,
            // with a count of exactly 1, is marked as the group summary.
            notificationBuilder.setStyle(messageBuilder)
                .setGroup(room.id)
                .setGroupSummary(unreadCounts.containsKey(room.id) && unreadCounts[room.id] == 1)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(
                    PendingIntent.getActivity(
                        appContext,
                        room.created.time.toInt(),
                        MessengerActivity.createIntent(appContext, room),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                .setColor(appContext!!.resources.getColor(R.color.colorPrimary))
                .setAutoCancel(true)

            // Later messages with identical bodies reuse one notification id, so the newer one
            // replaces the older; a null body falls back to id 0.
            notificationManager.notify(
                // the first unread message of a room uses the room's id, later ones the message body
                if (unreadCounts.containsKey(room.id) &&
                    unreadCounts[room.id] == 1
                ) room.id.hashCode() else room.lastMessage.body
                    ?.hashCode() ?: 0,
                notificationBuilder.build()
            )
        } else {
            // The sender is looked up among the room's recipients; a sender missing from that map
            // gives null.
            val user: User? = room.recipients[room.lastMessage.senderId]

            val builder = Person.Builder()
            // first time we see this sender
            builder.setName(user?.name)
            // Thumbnail wins over photo. With neither, a known user is cached without an icon and
            // shown at once, while an unknown sender posts nothing.
            when {
                user?.thumbnailUrl != null -> {
                    Logger.log("in")
                    // we request an remote image
                    Glide.with(appContext!!)
                        .asBitmap()
                        .circleCrop()
                        .load(user.thumbnailUrl)
                        .into(AvatarTarget(builder, user, room))
                }
                user?.photoUrl != null -> {
                    Logger.log("out")
                    // we request an remote image
                    Glide.with(appContext!!)
                        .asBitmap()
                        .circleCrop()
                        .load(user.photoUrl)
                        .into(PhotoTarget(builder, user, room))
                }
                else -> {
                    // gets here meaning we could not assign an image to the sender
                    if (user == null) return
                    senderCache[user.id] = builder.build()
                    // This call now takes the cache branch, so the recursion goes one level deep
                    // at most.
                    showNotification(room)
                }
            }
        }
    }
}
