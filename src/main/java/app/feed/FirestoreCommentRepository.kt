package app.feed

import app.stream.ActivityCommentSource
import registration.ListenerHandle
import com.sytazo.app.models.Event
import com.sytazo.app.models.room.Room
import locator.AppLocator
import app.listeners2.MessageEmitter
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import app.di.AppComponent
import session.SessionManager
import logging.Logger
import app.util.ViewUtils
import repository.MessageSource
import repository.RoomSource
import concurrency.IoDispatcherHolder
import concurrency.ScopeBuilder
import java.util.Date

class FirestoreCommentRepository(
        val userStore: MessageSource,
        val roomStore: RoomSource
) : ActivityCommentSource {

    // Scope with its own job, running on the IO dispatcher
    val scope = ScopeBuilder.create(AppLocator.newJob().plus(IoDispatcherHolder.io))

    /**
     * Each call builds a new observable around a fresh MessageEmitter bound to this repository, so
     * subscribers do not share one emitter.
     */
    override fun observeMessages(roomId: String, date : Date) = ObservableCreate(MessageEmitter(roomId, date, this))

    /** Listens on activities/all/activities/{eventId}/comments, starting at the newest known comment */
    override fun subscribeToEventComments(event: Event): ListenerHandle {
        // Picks the newest comment by creation time; with no known comments this is null and the
        // listener starts from the current time instead.
        val lastComment = event.lastComments.maxByOrNull { it.created }
        val lastDate = lastComment?.created ?: Date()

        val query = SessionManager.database()
                .a("activities")
                .j("all")
                .b("activities")
                .j(event.getid())
                .b("comments")
                .c(1)
                .e(lastDate)
        Logger.log("subscribeToEvent")

        // The query is only built above; the listener is attached here and its handle is what
        // callers use to stop listening.
        return query.a(CommentAndUserListener(event, 0))
    }

    /** Listens on rooms/{roomId}/messages, starting at the room's last message or now */
    override fun subscribeToRoomMessages(room: Room?): ListenerHandle {
        val component = (ViewUtils.appComponent as AppComponent).componentGraph
        // Defaults to the clock's current time, so with no known last message only messages from
        // now on are picked up.
        var lastDate = component.clock().now()
        // A null room or a room without a last message keeps the default start time.
        if (room?.lastMessage != null)
            lastDate = room.lastMessage.created

        val listener = SessionManager.database()
                .a("rooms")
                .j(room!!.id)
                .b("messages")
                .c(1)
                .e(lastDate)
                .a(RoomMessageListener(this, room))
        return listener
    }

}
