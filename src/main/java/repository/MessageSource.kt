package repository

import com.sytazo.app.models.Message

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinctUntilChanged

import java.util.ArrayList
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Message storage and delivery contract; observers get a new list only when it differs from the
 * previous one, since results pass through distinct-until-changed.
 */
interface MessageSource {
    fun observeMessages(): Flowable<List<Message>>
    fun observeRoomMessages(roomId: String): Flowable<List<Message>>
    /**
     * The null return type means a caller may get no Completable back, so it must check before
     * subscribing.
     */
    fun replaceMessage(newMessage: Message, oldMessage: Message): Completable
    suspend fun saveMessage(message: Message)
    fun deleteMessage(message: Message): Completable
    suspend fun sendMessage(message: Message)
    suspend fun editMessage(message: Message)
    fun cancelMessage(message: Message): Completable
    fun observeMessage(tempId: String): Flowable<Message>
    /**
     * The check is keyed by idempotency key, not by message id.
     */
    suspend fun isMessageCached(id: String): Boolean
    fun removeMessage(message: Message): Completable
    suspend fun insertAllMessage(list: ArrayList<Message>)
}
