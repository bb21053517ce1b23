/*
 * Adapts a message DAO to the MessageSource interface, passing each call straight through to one
 * DAO method. Reactive methods return Flowables or Completables that subscribe on an RxJava
 * scheduler. Suspend methods call the DAO directly in the caller's coroutine. The observe methods
 * drop a repeated emission when it is equal to the one before it.
 */
package app.data.local

import androidx.annotation.WorkerThread
import com.sytazo.app.models.Message
import app.dao.MessageDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import repository.MessageSource

internal class MessageImpl (
    private val localSource: MessageDao,
) : MessageSource {


    @WorkerThread
    override suspend fun saveMessage(message: Message) {
        Logger.log("updateMessage suspend + ${message.tempId}")
        localSource.insertOrUpdateMessage(message)
    }

    override fun observeMessages(): Flowable<List<Message>> {
        return localSource.observeMessages()
            .subscribeOn(Schedulers.io()).distinctUntilChanged()
    }

    override fun observeRoomMessages(roomId: String): Flowable<List<Message>> {
        return localSource.observeByRoomId(roomId)
            .subscribeOn(Schedulers.io()).distinctUntilChanged()
    }

    /**
     * The log line runs as soon as the Completable is built, but the DAO replace runs only when
     * something subscribes, and then on the IO scheduler.
     */
    override fun replaceMessage(newMessage: Message, oldMessage: Message): Completable {
        Logger.log("transaction")
        return Completable.fromAction {
            localSource.replaceMessage(newMessage, oldMessage)
        }.subscribeOn(Schedulers.io())
    }


    /**
     * Delegates to the DAO's upsertMessage and subscribes the returned Completable on the IO
     * scheduler.
     */
    override fun deleteMessage(message: Message): Completable {
        Logger.log("updateMessageCompletable suspend + ${message.tempId}")
        return localSource.upsertMessage(message)
            .subscribeOn(Schedulers.io())
    }


    override suspend fun sendMessage(message: Message) {
        Logger.log("insertMessage suspend + ${message.tempId}")
        localSource.insertMessage(message)
    }

    override suspend fun editMessage(message: Message) = localSource.updateMessage(message)

    /**
     * The DAO delete is subscribed on the computation scheduler rather than the IO one used
     * elsewhere here.
     */
    override fun cancelMessage(message: Message): Completable {
        Logger.log("insertMessageCompletable suspend + ${message.tempId}")
        return localSource.deleteMessage(message)
            .subscribeOn(Schedulers.computation())
    }

    /**
     * Emits nothing while no row matches tempId, then the first row of each non-empty list. For
     * example, emissions [], [m], [m] yield m once when the two m values are equal.
     */
    override fun observeMessage(tempId: String): Flowable<Message> {
        return localSource.getMessageByIdFlow(tempId).filter { it.isNotEmpty() }.map { it[0] }
            .subscribeOn(Schedulers.io()).distinctUntilChanged()
    }


    override suspend fun isMessageCached(id: String): Boolean = localSource.existsById(id)

    override fun removeMessage(message: Message): Completable
    = localSource.updateMessageAsync(message).subscribeOn(Schedulers.io())

    /**
     * Each element is written with its own DAO call, in list order, so an empty list makes no
     * calls.
     */
    @WorkerThread
    override suspend fun syncMessages(list: ArrayList<Message>) {
        Logger.log("insertAllMessage suspend ")
        list.forEach {
            localSource.insertOrUpdateMessage(it)
        }
    }


}
