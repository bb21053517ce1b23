/*
 * Binds Room entities to the ten columns of the Room table and runs queries over that table. Both
 * the insert adapter and the update adapter write the columns through bindRoom in one fixed order;
 * the update then binds the id again as its WHERE argument. A read acquires a RoomSQLiteQuery,
 * binds its arguments and hands it to a query callable. RxRoom re-runs the Flowable reads whenever
 * the Room table is invalidated, and the suspend reads and writes go through
 * CoroutinesRoom.execute. The Completable variants wrap the same write callables, so they touch
 * the database only when subscribed.
 */
package app.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.sytazo.app.models.room.Room
import com.sytazo.app.room.converter.Converters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.Callable

/**
 * Room's implementation of [RoomDao] over the "Room" table (one row per conversation; the last
 * message, recipients, statuses and read times stored as JSON text, the creation date as a
 * timestamp). The queries and writes are the callables beside this class (RoomListQuery...,
 * InsertRoomCallable, RoomUpdateTask, RoomDeleteByIdTask, ExecuteStatementCallable).
 */
class RoomDao_Impl(@JvmField val database: RoomDatabase) : RoomDao {

    /**
     * A public field, so code that holds this DAO can reach it. bindRoom uses it to turn the three
     * map fields into text and the creation date into a nullable timestamp.
     */
    @JvmField
    val converters: Converters = Converters()

    /**
     * Serializes only lastMessage; the map columns go through converters instead.
     */
    private val gson = Gson()

    /** INSERT OR REPLACE: a room already stored under the id is overwritten. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<Room> = object : EntityInsertionAdapter<Room>(database) {
        // The column order here must match the indices that bindRoom writes, from 1 (id) to 10
        // (readBy).
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Room` (`id`,`lastMessage`,`creatorId`,`recipients`,`created`,`status`,`unreadCount`,`lastMessageId`,`statuses`,`readBy`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Room) {
            bindRoom(statement, entity)
        }
    }

    /** Updates every column of the row with the room's id. */
    @JvmField
    val updateAdapter: EntityDeletionOrUpdateAdapter<Room> = object : EntityDeletionOrUpdateAdapter<Room>(database) {
        // UPDATE OR ABORT: on a constraint conflict, SQLite backs out this statement and raises an
        // error instead of replacing rows.
        override fun createQuery(): String =
            "UPDATE OR ABORT `Room` SET `id` = ?,`lastMessage` = ?,`creatorId` = ?,`recipients` = ?,`created` = ?,`status` = ?,`unreadCount` = ?,`lastMessageId` = ?,`statuses` = ?,`readBy` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Room) {
            bindRoom(statement, entity)
            // The WHERE placeholder is the eleventh, so the row is found by the entity's id. Index
            // 1 rewrites the id with the same value.
            bindText(statement, 11, entity.id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val deleteAdapter: EntityDeletionOrUpdateAdapter<Room> = RoomDeleteAdapter(database) as EntityDeletionOrUpdateAdapter<Room>

    /**
     * A SharedSQLiteStatement compiles its statement once and hands it out through acquire and
     * release, so each use must bind the id again and release the statement afterwards.
     */
    @JvmField
    val deleteByIdStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM Room WHERE id = ?"
    }

    /** Empties the table. */
    @JvmField
    val sharedStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM Room"
    }

    /**
     * Writes indices 1 to 10 in the column order of both adapters' queries. A field that is null,
     * or that converts to null, is bound as SQL NULL rather than skipped, so an update clears that
     * column.
     */
    private fun bindRoom(statement: SupportSQLiteStatement, entity: Room) {
        bindText(statement, 1, entity.id)
        // A null lastMessage binds NULL at index 2; otherwise the whole message object is stored
        // as one JSON string.
        bindText(statement, 2, entity.lastMessage?.let { gson.toJson(it) })
        bindText(statement, 3, entity.creatorId)
        bindText(statement, 4, converters.mapToString(entity.recipients))
        val created = converters.dateToTimestamp(entity.created)
        // The converter returns a nullable Long, but bindLong takes a primitive, so the null case
        // needs its own branch.
        if (created == null) statement.bindNull(5) else statement.bindLong(5, created)
        bindText(statement, 6, entity.status)
        val unread = entity.unreadCount
        // SQLite integers are bound as 64-bit values, so the count is widened first; for example,
        // 3 binds as 3L.
        if (unread == null) statement.bindNull(7) else statement.bindLong(7, unread.toLong())
        bindText(statement, 8, entity.lastMessageId)
        bindText(statement, 9, converters.mapToString(entity.statuses))
        bindText(statement, 10, converters.mapToString(entity.readBy))
    }

    /**
     * bindString does not accept null, so every optional text column goes through this guard.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Every Flowable read watches only the Room table: RxRoom runs the callable at subscription,
     * runs it again after each invalidation, and emits the result. The cast is unchecked, so T
     * must match what the callable returns.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> watch(callable: Callable<*>): Flowable<T> =
        RxRoom.createFlowable(database, arrayOf("Room"), callable as Callable<T>)

    override fun getAllRoomsFlowable(): Flowable<List<Room>> =
        watch(RoomListQueryWithFinalizer(this, RoomSQLiteQuery.acquire("SELECT * FROM Room", 0)))

    override fun getRoomFlowableById(roomId: String): Flowable<List<Room>> {
        // The id is bound once here, and the same statement is reused each time RxRoom re-runs the
        // query.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Room WHERE id = ?", 1)
        statement.bindString(1, roomId)
        return watch(RoomListQueryAlt(this, statement))
    }

    /** The rooms of one status ("accepted", "pending", "archived"...). */
    override fun getRoomsByName(roomName: String): Flowable<List<Room>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Room WHERE status = ?", 1)
        statement.bindString(1, roomName)
        return watch(RoomListQueryCopy(this, statement))
    }

    /**
     * Keeps the first row of the list query, so an unknown id gives an empty list and therefore
     * null. The false argument runs the read outside a transaction.
     */
    override suspend fun getRoomById(roomId: String): Room? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Room WHERE id = ?", 1)
        statement.bindString(1, roomId)
        val query = RoomListQuery(this, statement)
        return CoroutinesRoom.execute(database, false, Callable {
            @Suppress("UNCHECKED_CAST")
            (query.call() as List<Room>).firstOrNull()
        })
    }

    /**
     * Returns the list from RoomListQuery typed as Any?, so callers must cast it.
     */
    override suspend fun getAllRooms(): Any? {
        val query = RoomListQuery(this, RoomSQLiteQuery.acquire("SELECT * FROM Room", 0))
        return CoroutinesRoom.execute(database, false, Callable { query.call() })
    }

    /**
     * Takes the same path as insertRoom: the INSERT OR REPLACE callable, with true asking for a
     * transaction.
     */
    override suspend fun upsertRoom(room: Room) {
        CoroutinesRoom.execute(database, true, Callable { InsertRoomCallable(this, room).call(); Unit })
    }

    override suspend fun insertRoom(room: Room) {
        CoroutinesRoom.execute(database, true, Callable { InsertRoomCallable(this, room).call(); Unit })
    }

    override suspend fun updateRoom(room: Room) {
        CoroutinesRoom.execute(database, true, Callable { RoomUpdateTask(this, room).call(); Unit })
    }

    override suspend fun deleteAllRooms() {
        CoroutinesRoom.execute(database, true, Callable { ExecuteStatementCallable(this).call(); Unit })
    }

    /**
     * Completable.fromCallable defers the write until subscription and runs it on the subscribing
     * thread, unlike the suspend writes above.
     */
    override fun updateRoomCompletable(room: Room): Completable =
        Completable.fromCallable(RoomUpdateTask(this, room))

    override fun insertRoomCompletable(room: Room): Completable =
        Completable.fromCallable(InsertRoomCallable(this, room))

    override fun deleteRoomById(roomId: String): Completable =
        Completable.fromCallable(RoomDeleteByIdTask(this, roomId))

    override fun deleteAllRoomsCompletable(): Completable =
        Completable.fromCallable(ExecuteStatementCallable(this))

    companion object {
        // Lists no provided type converters, so the database builder needs none added for this
        // DAO.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
