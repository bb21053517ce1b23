package repository

import com.sytazo.app.models.Message

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDistinctUntilChanged

import java.util.ArrayList

/**
 * Message storage and delivery contract; observers get a new list only when it differs from the
 * previous one, since results pass through distinct-until-changed.
 */
interface MessageSource {
    fun observeMessages(): FlowableDistinctUntilChanged<List<Message>?>
    fun observeRoomMessages(roomId: String): FlowableDistinctUntilChanged<*>
    /**
     * The null return type means a caller may get no Completable back, so it must check before
     * subscribing.
     */
    fun replaceMessage(oldMessage: Message, newMessage: Message?): CompletableSubscribeOn?
    suspend fun saveMessage(message: Message?)
    fun deleteMessage(message: Message?): CompletableSubscribeOn?
    suspend fun sendMessage(message: Message?)
    suspend fun editMessage(message: Message?)
    fun cancelMessage(message: Message?): CompletableSubscribeOn?
    fun observeMessage(orderId: String): FlowableDistinctUntilChanged<Message>
    /**
     * The check is keyed by idempotency key, not by message id.
     */
    suspend fun isMessageCached(idempotencyKey: String): Boolean
    fun removeMessage(originalMessage: Message): CompletableSubscribeOn?
    suspend fun syncMessages(messages: ArrayList<Message>?)
}
