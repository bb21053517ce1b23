/*
 * Stores and watches User rows. The insert adapter binds all 33 columns in one pass: nested values
 * as Gson JSON, booleans as 0 or 1, and the creation date through Converters. The reads share
 * byId, which acquires a fresh one-argument query on each call. They expose that query as a
 * coroutine Flow, a LiveData or an Rx Observable, each re-run when the User table changes.
 * deleteAll runs the shared DELETE inside its own transaction and releases the statement
 * afterwards.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.rxjava3.RxRoom
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.sytazo.app.models.User
import com.sytazo.app.room.converter.Converters
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Room's implementation of [UserDao] over the "User" table: one row per user, the nested objects,
 * lists and maps stored as JSON text, the booleans as 0/1 and the creation date as a timestamp,
 * in the columns UserQuery and UserLookup read back.
 */
class UserDao_Impl(@JvmField val database: RoomDatabase) : UserDao {

    /**
     * Turns the created date into a nullable timestamp for column 24.
     */
    @JvmField
    val converters: Converters = Converters()

    private val gson = Gson()

    /** INSERT OR REPLACE: the stored copy of a user is overwritten by the newer one. */
    @JvmField
    val insertAdapter: EntityInsertionAdapter<User> = object : EntityInsertionAdapter<User>(database) {
        // 33 columns and 33 placeholders; the calls in bind must follow exactly this order,
        // because each call takes the next index.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `User` (`about`,`name`,`location`,`photoUrl`,`thumbnailUrl`,`id`,`email`,`emailVerified`,`anonymous`,`onboarded`,`deviceToken`,`blockedUserIds`,`flags`,`radius`,`interest`,`interests`,`access`,`birthday`,`aroundPrecision`,`settings`,`statistics`,`currentFollowRequest`,`contactable`,`created`,`device`,`permissions`,`contactableError`,`gender`,`deviceIds`,`roles`,`links`,`persona`,`rewards`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: User) {
            // i counts the columns written so far. Each helper increments it first, so the first
            // value lands at index 1, as SQLite requires, and no index is written twice.
            var i = 0
            fun text(value: String?) {
                i++
                if (value == null) statement.bindNull(i) else statement.bindString(i, value)
            }
            fun number(value: Long?) {
                i++
                if (value == null) statement.bindNull(i) else statement.bindLong(i, value)
            }
            // Booleans are stored as 1 or 0; a null flag stays NULL rather than becoming false.
            fun flag(value: Boolean?) = number(value?.let { if (it) 1L else 0L })
            // Any nested value is stored as its Gson JSON string, or as NULL when absent; for
            // example, a two-element list of ids becomes a single JSON array in one text column.
            fun json(value: Any?) = text(value?.let { gson.toJson(it) })

            text(entity.about)
            text(entity.name)
            json(entity.location)
            text(entity.photoUrl)
            text(entity.thumbnailUrl)
            text(entity.id)
            text(entity.email)
            flag(entity.emailVerified)
            flag(entity.anonymous)
            flag(entity.onboarded)
            json(entity.deviceToken)
            json(entity.blockedUserIds)
            json(entity.flags)
            // radius and aroundPrecision are widened to Long, and a null value stays NULL.
            number(entity.radius?.toLong())
            text(entity.interest)
            json(entity.interests)
            text(entity.access)
            text(entity.birthday)
            number(entity.aroundPrecision?.toLong())
            json(entity.settings)
            json(entity.statistics)
            json(entity.currentFollowRequest)
            flag(entity.contactable)
            // Index 24; a null date gives a null timestamp and therefore NULL.
            number(converters.dateToTimestamp(entity.created))
            json(entity.device)
            json(entity.permissions)
            text(entity.contactableError)
            text(entity.gender)
            json(entity.deviceIds)
            json(entity.roles)
            json(entity.links)
            text(entity.persona)
            json(entity.rewards)
        }
    }

    /**
     * acquire hands back the compiled DELETE, and release must follow so that later calls can
     * reuse it.
     */
    private val deleteAllStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "delete from User"
    }

    /**
     * Builds a new RoomSQLiteQuery on every call with the id already bound, so each observer below
     * gets its own query.
     */
    private fun byId(id: String): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE id = ?", 1)
        statement.bindString(1, id)
        return statement
    }

    /**
     * createFlow emits the user when collection starts and again after every change to the User
     * table. The false flag means no transaction wraps the read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeById(id: String): Flow<User> =
        CoroutinesRoom.createFlow(database, false, arrayOf("User"), UserQuery(this, byId(id)) as Callable<User>)

    /**
     * Queries run only while the LiveData has active observers, and the value is null when no row
     * has the id.
     */
    @Suppress("UNCHECKED_CAST")
    override fun flowableById(id: String): LiveData<User?> =
        database.invalidationTracker.createLiveData(arrayOf("User"), false, UserLookup(this, byId(id)) as Callable<User?>)

    /** Emits the stored user now and after each change of the table; nothing while none is stored. */
    @Suppress("UNCHECKED_CAST")
    override fun observeMaybeById(id: String): Observable<User> =
        RxRoom.createFlowable(database, arrayOf("User"), UserQuery(this, byId(id)) as Callable<User>).toObservable()

    /**
     * The save runs only when the returned Completable is subscribed, and on the subscriber's
     * thread.
     */
    override fun upsert(user: User): Completable = Completable.fromCallable(UserSaveTask(this, user))

    override suspend fun deleteAll() {
        // true selects Room's transaction dispatcher. The transaction itself is begun and ended
        // explicitly inside the callable.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    // Reached only when the delete did not throw; without this call,
                    // endTransaction rolls the delete back.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally returns the shared statement even when the transaction fails.
                deleteAllStatement.release(statement)
            }
            Unit
        })
    }

    companion object {
        /**
         * Lists no provided type converters, so the database builder needs none added for this
         * DAO.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
