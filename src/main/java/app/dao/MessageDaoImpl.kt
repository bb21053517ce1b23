/*
 * Reads and writes Message rows through Room-style adapters and queries that all share one
 * database. Three adapters bind a Message's eight columns in a fixed order, turning created into a
 * timestamp and metadata into a string through converters: one inserts or replaces, one inserts or
 * ignores, and one updates by id. A fourth adapter deletes by id. Each write wraps one adapter
 * call in a begin, mark-successful and end transaction. Rx methods defer that work into a
 * CompletableFromCallable, and suspend methods run it through CoroutinesRoom.execute. Reads
 * acquire a RoomSQLiteQuery, bind its arguments, and either pass it to RxRoom.createFlowable,
 * which watches the Message table, or run it once.
 */
package app.dao

import androidx.sqlite.db.SupportSQLiteStatement

import androidx.room.RoomSQLiteQuery

import android.database.Cursor
import android.os.CancellationSignal
import com.sytazo.app.models.Message
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Callable
import java.util.concurrent.RejectedExecutionException
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.room.withTransaction
import com.sytazo.app.room.converter.Converters

/**
 * Every adapter and prepared statement below is built against __db at construction, so an instance
 * only ever writes to that one database.
 */
class MessageDaoImpl(val __db: androidx.room.RoomDatabase) : MessageDao {
  /**
   * This field is shared by the three binding adapters, which call it for the created and metadata
   * columns.
   */
  @JvmField
  val converters: Converters = Converters()

  /** The database, under the name the Java callables of this package read. */
  @JvmField
  val database: androidx.room.RoomDatabase = __db

  /**
   * This adapter is used by upsertMessage and insertMessageBlocking. Under OR REPLACE, a row that
   * clashes on a unique or primary key is removed and the new row is written in its place.
   */
  val __insertionAdapterOfMessage: androidx.room.EntityInsertionAdapter<Any?> = object : androidx.room.EntityInsertionAdapter<Any?>(__db) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Message` (`id`,`tempId`,`body`,`senderId`,`created`,`roomId`,`messageStatus`,`metadata`) VALUES (?,?,?,?,?,?,?,?)"

    // Placeholders 1 to 8 follow the column list in createQuery, so a column and its binding must
    // be reordered together. Each placeholder is set on every call, with NULL for absent values,
    // because the compiled statement is shared between entities.
    public override fun bind(statement: SupportSQLiteStatement, obj: Any?) {
      // The adapter is typed Any?, so anything other than a Message fails here with a
      // ClassCastException.
      val entity = obj as Message
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
      if (entity.tempId == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.tempId)
      }
      if (entity.body == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.body!!)
      }
      if (entity.senderId == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.senderId!!)
      }
      // The converter decides the stored form of created. A null timestamp is stored as SQL NULL,
      // not as zero.
      val _tmp: Long? = converters.dateToTimestamp(entity.created)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp)
      }
      if (entity.roomId == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.roomId!!)
      }
      if (entity.messageStatus == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.messageStatus)
      }
      // The metadata map is stored as the string that mapToString returns. A null result leaves
      // the column NULL.
      val _tmp_1: String? = converters.mapToString(entity.metadata)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmp_1)
      }
    }
  }

  /**
   * The bindings are the same as the replacing adapter's. Under OR IGNORE, a clashing row is kept
   * and the new one is silently dropped. Only insertMessage uses this adapter.
   */
  private val __insertionAdapterOfMessage_1: androidx.room.EntityInsertionAdapter<Any?> = object : androidx.room.EntityInsertionAdapter<Any?>(__db) {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Message` (`id`,`tempId`,`body`,`senderId`,`created`,`roomId`,`messageStatus`,`metadata`) VALUES (?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, obj: Any?) {
      val entity = obj as Message
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
      if (entity.tempId == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.tempId)
      }
      if (entity.body == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.body!!)
      }
      if (entity.senderId == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.senderId!!)
      }
      val _tmp: Long? = converters.dateToTimestamp(entity.created)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp)
      }
      if (entity.roomId == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.roomId!!)
      }
      if (entity.messageStatus == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.messageStatus)
      }
      val _tmp_1: String? = converters.mapToString(entity.metadata)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmp_1)
      }
    }
  }

  val __deletionAdapterOfMessage: MessageDeleteAdapter = MessageDeleteAdapter(__db)

  /**
   * Under OR ABORT, a constraint violation fails the statement with an error and leaves the row
   * unchanged. The SET list rewrites all eight columns, including id with its current value.
   */
  val __updateAdapterOfMessage: androidx.room.EntityDeletionOrUpdateAdapter<Any?> = object : androidx.room.EntityDeletionOrUpdateAdapter<Any?>(__db) {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `Message` SET `id` = ?,`tempId` = ?,`body` = ?,`senderId` = ?,`created` = ?,`roomId` = ?,`messageStatus` = ?,`metadata` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, obj: Any?) {
      val entity = obj as Message
      if (entity.id == null) {
        statement.bindNull(1)
      } else {
        statement.bindString(1, entity.id)
      }
      if (entity.tempId == null) {
        statement.bindNull(2)
      } else {
        statement.bindString(2, entity.tempId)
      }
      if (entity.body == null) {
        statement.bindNull(3)
      } else {
        statement.bindString(3, entity.body!!)
      }
      if (entity.senderId == null) {
        statement.bindNull(4)
      } else {
        statement.bindString(4, entity.senderId!!)
      }
      val _tmp: Long? = converters.dateToTimestamp(entity.created)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp)
      }
      if (entity.roomId == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, entity.roomId!!)
      }
      if (entity.messageStatus == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, entity.messageStatus)
      }
      val _tmp_1: String? = converters.mapToString(entity.metadata)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmp_1)
      }
      // Placeholder 9 repeats id for the WHERE clause. A null id binds NULL, and `id = NULL` is
      // never true in SQL, so no row changes.
      if (entity.id == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, entity.id)
      }
    }
  }

  // The adapters, under the names the Java callables of this package read.
  @JvmField
  val insertAdapter: androidx.room.EntityInsertionAdapter<Any?> = __insertionAdapterOfMessage
  @JvmField
  val updateAdapter: androidx.room.EntityDeletionOrUpdateAdapter<Any?> = __updateAdapterOfMessage
  @JvmField
  val deleteAdapter: MessageDeleteAdapter = __deletionAdapterOfMessage

  private val __preparedStmtOfDeleteAllMessagesQuery: DeleteAllMessagesQuery =
      DeleteAllMessagesQuery(__db)

  /**
   * The statement takes no arguments and matches only rows whose status is the literal 'sending'.
   * The Flowable runs the query again whenever the Message table is invalidated.
   */
  override fun observeMessages(): Flowable<List<Message>> {
    val _sql: String = "SELECT * FROM Message WHERE messageStatus = 'sending'"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // These are the table names Room watches. A write to any Message row, even one with another
    // status, triggers a new emission.
    val _inputArguments: Array<String> = arrayOf("Message")
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, _inputArguments, MessageListQuery(this, _statement)) as Flowable<List<Message>>
  }

  /**
   * The statement has one placeholder, filled at index 1 with roomId.
   */
  override fun observeByRoomId(roomId: String): Flowable<List<Message>> {
    val _sql: String = "SELECT * FROM Message WHERE roomId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (roomId == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, roomId)
    }
    val _inputArguments: Array<String> = arrayOf("Message")
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, _inputArguments, MessageListReader(this, _statement)) as Flowable<List<Message>>
  }

  /**
   * Nothing touches the database until the Completable is subscribed. An exception from the insert
   * reaches the subscriber as onError.
   */
  override fun upsertMessage(message: Message): CompletableFromCallable {
    val callable: Callable<Unit?> = object : Callable<Unit?> {
      public override fun call() {
        // endTransaction commits only if setTransactionSuccessful was reached first. If insert
        // throws, that step is skipped and the write rolls back.
        __db.beginTransaction()
        try {
          __insertionAdapterOfMessage.insert(message)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }
    return CompletableFromCallable(callable)
  }

  /**
   * The true flag makes this run inside a transaction on Room's transaction dispatcher. A message
   * whose key already exists is ignored, not replaced.
   */
  override suspend fun insertMessage(
    message: Message,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfMessage_1.insert(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The false flag runs this as a plain read, with no transaction. The CancellationSignal lets a
   * cancelled coroutine also cancel the running query.
   */
  override suspend fun getMessageById(id: String): Message? {
    val _sql: String = "SELECT * FROM Message WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, MessageQuery(this, _statement)) as Message?
  }

  /**
   * This is the suspend counterpart of deleteMessage. Only the message's id is used to find the
   * row, so a message with no stored row changes nothing.
   */
  suspend fun deleteMessageNow(message: Message): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfMessage.handle(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This is the Rx form of the id-based delete. It is deferred until subscription, like
   * upsertMessage.
   */
  override fun deleteMessage(message: Message): CompletableFromCallable {
    val callable: Callable<Unit?> = object : Callable<Unit?> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfMessage.handle(message)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }
    return CompletableFromCallable(callable)
  }

  /**
   * This is the Rx form of the id-based update. It is deferred until subscription, and a message
   * with a null or unknown id updates no row.
   */
  override fun updateMessageAsync(message: Message): CompletableFromCallable {
    val callable: Callable<Unit?> = object : Callable<Unit?> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfMessage.handle(message)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    }
    return CompletableFromCallable(callable)
  }

  /**
   * This is the suspend form of the same update. The write goes through the update adapter, so a
   * constraint clash raises an error in the caller.
   */
  override suspend fun updateMessage(message: Message): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMessage.handle(message)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * This runs on the calling thread, and both steps share one outer transaction. The nested begin
   * and end calls inside the blocking helpers commit only when this outer one does. If the insert
   * throws, the delete of oldMessage is rolled back as well. Because the helpers assert that no
   * suspending transaction is active, this must not be called from inside withTransaction.
   */
  override fun replaceMessage(newMessage: Message, oldMessage: Message): Unit {
    this.__db.beginTransaction()
    try {
      deleteMessageBlocking(oldMessage)
      insertMessageBlocking(newMessage)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * EXISTS returns exactly one row holding 0 or 1. A matching id gives 1, which becomes true. No
   * match gives 0, which becomes false.
   */
  override suspend fun existsById(id: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM Message WHERE id = ?)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = androidx.room.util.query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            val _tmp_1: Int? = _tmp
            _result = if (_tmp_1 == null) null else _tmp_1 != 0
          } else {
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor and releasing the statement in finally return the query to Room's
          // pool even when reading throws. The statement must not be used after this point.
          _cursor.close()
          _statement.release()
        }
      }
    }) ?: false
  }

  /**
   * Unlike updateMessage, the transaction here is opened by withTransaction and not by
   * CoroutinesRoom.execute.
   */
  override suspend fun updateMessageWith(message: Message) {
    // The update adapter's write (MessageDeleteTask runs the update adapter).
    val callable = MessageDeleteTask(this, message)
    // Runs the callable as one transaction, on the dispatcher of an enclosing transaction if there
    // is one, otherwise on the transaction executor.
    __db.withTransaction { callable.call() }
  }

  /**
   * This emits a list, not a single Message. The query runs again on any change to the Message
   * table, not only to the row with this id.
   */
  override fun getMessageByIdFlow(id: String): Flowable<List<Message>> {
    val _sql: String = "SELECT * FROM Message WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    val _inputArguments: Array<String> = arrayOf("Message")
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, _inputArguments, MessageListLoader(this, _statement)) as Flowable<List<Message>>
  }

  /**
   * assertNotSuspendingTransaction throws an IllegalStateException when the caller is inside a
   * suspending transaction such as the one withTransaction opens. This keeps blocking access off
   * that transaction's connection.
   */
  fun deleteMessageBlocking(message: Message) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      this.__deletionAdapterOfMessage.handle(message)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  /**
   * This uses the replacing adapter, so a row with the same key is overwritten and no error is
   * raised.
   */
  fun insertMessageBlocking(message: Message) {
    this.__db.assertNotSuspendingTransaction()
    this.__db.beginTransaction()
    try {
      this.__insertionAdapterOfMessage.insert(message)
      this.__db.setTransactionSuccessful()
    } finally {
      this.__db.endTransaction()
    }
  }

  companion object {
    /** No type converter has to be provided to the database for this DAO. */
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
