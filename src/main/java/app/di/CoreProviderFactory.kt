/*
 * Returns one object per get() call, chosen by the integer type fixed at construction: 0 passes
 * through the provided Context, 1 makes a new FeedMapper, 2 and 3 wrap a DAO from the provided
 * database, and any other value returns a holder's instance.
 */
package app.di

import android.content.Context
import app.data.local.MessageImpl
import app.data.local.UserPermissionsRepositoryImpl
import app.events.FeedActivitiesMapper as FeedMapper
import dagger.internal.Factory
import com.google.gson.Gson
import com.sytazo.app.room.database.SytazoDatabase
import holder.ComponentHolder as ServiceHolder
import javax.inject.Provider
import dagger.internal.Preconditions

class CoreProviderFactory(
  private val module: Any,
  private val type: Int
) : Factory<Any> {

  public override fun get(): Any {
    val type = type
    val module = module
    when (type) {
      0 -> {
        val context = (module as Provider<Context>).get()
        return context
      }
      1 -> {
        (module as Provider<Gson>).get()
        return FeedMapper()
      }
      2 -> {
        val database = (module as Provider<SytazoDatabase>).get()
        val dao = database.getPrimaryDao()
        return MessageImpl(dao)
      }
      3 -> {
        val database = (module as Provider<SytazoDatabase>).get()
        val dao = database.getSecondaryDao()
        return UserPermissionsRepositoryImpl(dao)
      }
      else -> {
        // Every branch casts module without a check, so a type that does not match the module
        // passed in fails with ClassCastException.
        val instance = (module as ServiceHolder).instance
        Preconditions.checkNotNull(instance)
        return instance
      }
    }
  }
}
