/*
 * Reads and writes User rows in the local Room database. The same by-id query is offered as a
 * coroutine Flow, as LiveData and as an RxJava Observable, and each emits again when the User
 * table changes.
 */
package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.sytazo.app.models.User

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.flow.Flow

/**
 * This interacts only with local storage (Room DB)
 */
@Dao
interface UserDao {

    @Query("SELECT * FROM User WHERE id = :id")
    fun observeById(id: String): Flow<User>

    @Query("SELECT * FROM User WHERE id = :id")
    fun flowableById(id: String): LiveData<User?>

    @Query("SELECT * FROM User WHERE id = :id")
    fun observeMaybeById(id: String): Observable<User>

    /**
     * REPLACE overwrites any stored user with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(user: User): Completable

    @Query("delete from User")
    suspend fun deleteAll()
}
