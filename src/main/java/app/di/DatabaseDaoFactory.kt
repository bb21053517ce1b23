package app.di

import app.data.local.RoomImpl
import app.data.local.UserRepositoryImpl
import com.sytazo.app.room.database.SytazoDatabase
import dagger.internal.Factory
import holder.ComponentHolder
import javax.inject.Provider
import dagger.internal.Preconditions

// Selectors 0 and 1 read a database provider from source; other values read a component holder.
class DatabaseDaoFactory private constructor(
  private val selector: Int,
  private val source: Any,
) : Factory<Any> {

  /**
   * Source must be a SytazoDatabase provider for selectors 0 and 1, and a ComponentHolder
   * otherwise.
   */
  constructor(source: Any, selector: Int) : this(selector, source)

  override fun get(): Any {
    when (selector) {
      0 -> {
        val database = (source as Provider<*>).get() as SytazoDatabase
        // A null DAO throws NullPointerException here rather than building a repository around
        // null.
        val roomDao = database.getTertiaryDao()!!
        return RoomImpl(roomDao)
      }
      1 -> {
        val database = (source as Provider<*>).get() as SytazoDatabase
        val userDao = database.getQuaternaryDao()!!
        return UserRepositoryImpl(userDao)
      }
      else -> {
        val componentHolder = source as ComponentHolder
        val entry = componentHolder.component
        // Fails fast if the holder has no component yet instead of handing out null.
        Preconditions.checkNotNull(entry)
        return entry
      }
    }
  }
}
