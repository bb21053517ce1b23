package repository

import com.sytazo.app.models.Message

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

import java.util.ArrayList

/**
 * The messages kept in the local database (MessageImpl over MessageDao); observers get a new list
 * only when it differs from the previous one.
 */
interface MessageSource {
    fun observeMessages(): Flowable<List<Message>>
    /** A room's messages, newest first. */
    fun observeRoomMessages(roomId: String): Flowable<List<Message>>
    /** Puts the first message in the place of the second, in one transaction. */
    fun replaceMessage(newMessage: Message, oldMessage: Message): Completable
    /** Inserts the message, or merges it into the stored one with the same id. */
    suspend fun saveMessage(message: Message)
    /** Inserts or replaces the message (REPLACE). */
    fun deleteMessage(message: Message): Completable
    /** Inserts the message unless one with its id is stored (IGNORE). */
    suspend fun sendMessage(message: Message)
    suspend fun editMessage(message: Message)
    /** Deletes the message. */
    fun cancelMessage(message: Message): Completable
    fun observeMessage(tempId: String): Flowable<Message>
    suspend fun isMessageCached(id: String): Boolean
    /** Updates the stored message. */
    fun removeMessage(message: Message): Completable
    /** Updates each of the messages. */
    suspend fun syncMessages(list: ArrayList<Message>)
}
