/*
 * Builds a RealTimeService for Dagger from eight providers, calling each provider's get() once per
 * factory get() and passing the results in the same order as the fields are declared.
 */
package app.di

import com.google.gson.Gson
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.libs.sharedPref.SharedPrefType
import dagger.internal.Factory
import javax.inject.Provider
import app.state.reducer.ActionReducer
import app.repository.RoomRepository
import app.repository.UserRepository
import repository.MessageSource
import repository.RoomSource
import repository.UserSource

class RealTimeServiceFactory(
  private val module: AppModule,
  private val storeProvider: Provider<ActionReducer>,
  private val clientTypeProvider: Provider<RoomRepository>,
  private val usersClientTypeProvider: Provider<UserRepository>,
  private val userDaoProvider: Provider<UserSource>,
  private val roomDaoProvider: Provider<RoomSource>,
  private val messageDaoProvider: Provider<MessageSource>,
  private val sharedPrefTypeProvider: Provider<SharedPrefType>,
  private val gsonProvider: Provider<Gson>,
) : Factory<RealTimeService> {

  /**
   * Kotlin evaluates these arguments left to right, so the reducer is fetched first and Gson last,
   * and every call constructs a new RealTimeService from the values the providers return at that
   * moment.
   */
  override fun get(): RealTimeService {
    return RealTimeService(
      storeProvider.get(),
      clientTypeProvider.get(),
      usersClientTypeProvider.get(),
      userDaoProvider.get(),
      roomDaoProvider.get(),
      messageDaoProvider.get(),
      sharedPrefTypeProvider.get(),
      gsonProvider.get()
    )
  }
}
