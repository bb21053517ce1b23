/*
 * Extension aliases for the realtime room jobs: the notifier's unread count, the service's message
 * store and its last wallet balance, each one forwarding to an existing member.
 */
package app.messenger

import app.notify.RoomNotifier
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.billing.AccountBalance
import com.sytazo.app.models.room.Room
import repository.MessageSource

/**
 * Announces a room's new message: counts it as unread (with its notification).
 */
fun RoomNotifier.add(room: Room) = incrementUnread(room)

/**
 * The local message store the realtime service saves the rooms' last messages in.
 */
val RealTimeService.messageRepository: MessageSource
    get() = preferences

/**
 * The last wallet balance received by the realtime service.
 */
var RealTimeService.accountBalance: AccountBalance?
    get() = account
    set(value) {
        // Writes straight into the service's account field.
        account = value
    }
