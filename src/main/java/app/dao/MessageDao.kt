/*
 * Reads and writes Message rows in the local Room database, offering live RxJava streams and
 * one-shot suspend or Completable calls. The two transaction methods build on the simple ones:
 * replaceMessage deletes then upserts, and insertOrUpdateMessage inserts a new row or merges into
 * the stored one.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.sytazo.app.models.Message

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
interface MessageDao {

    @Query("SELECT * FROM Message")
    fun observeMessages(): Flowable<List<Message>>

    /**
     * Emits the room's messages newest first and emits again whenever the Message table changes.
     */
    @Query("SELECT * FROM Message WHERE roomId = :roomId ORDER BY created DESC")
    fun observeByRoomId(roomId: String): Flowable<List<Message>>

    @Query("SELECT EXISTS (SELECT * FROM Message WHERE id = :id)")
    suspend fun existsById(id: String): Boolean

    @Query("SELECT * FROM Message WHERE id = :id")
    suspend fun getMessageById(id: String): Message?

    @Query("SELECT * FROM Message WHERE id = :id")
    fun getMessageByIdFlow(id: String): Flowable<List<Message>>

    @Update
    suspend fun updateMessageWith(message: Message)

    /**
     * Both Completables are awaited with blocking calls, so the delete finishes before the upsert
     * starts, all within one transaction.
     */
    @Transaction
    fun replaceMessage(oldMessage: Message, newMessage: Message) {
        deleteMessage(oldMessage).blockingAwait()
        upsertMessage(newMessage).blockingAwait()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertMessage(message: Message): Completable

    /**
     * With IGNORE, a row whose primary key already exists is left untouched and no error is
     * raised.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessage(message: Message)

    @Update
    suspend fun updateMessage(message: Message)

    @Delete
    fun deleteMessage(message: Message): Completable

    @Update
    fun updateMessageAsync(message: Message): Completable

    // Fields missing on the incoming message fall back to the stored ones
    @Transaction
    suspend fun insertOrUpdateMessage(message: Message) {
        val existingMessage = getMessageById(message.id)

        if(existingMessage == null) {
            insertMessage(message)
            return
        }

        // For example, if the stored body is "hi" and the incoming body is null, the merged row
        // keeps "hi". messageStatus is the only field always taken from the incoming message.
        val updatedMessage = existingMessage.copy(
            id = message.id.ifEmpty { existingMessage.id } ?: existingMessage.id,
            body = message.body ?: existingMessage.body,
            senderId = message.senderId ?: existingMessage.senderId,
            created = message.created ?: existingMessage.created,
            roomId = message.roomId ?: existingMessage.roomId,
            messageStatus = message.messageStatus,
            metadata = message.metadata ?: existingMessage.metadata
        )

        updateMessage(updatedMessage)
    }
}
