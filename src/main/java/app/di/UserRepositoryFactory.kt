/*
 * Creates a MessengerImpl for Dagger, pulling a room service, reducer, Gson, room source, user
 * repository and environment config from six providers on each get() call.
 */
package app.di

import app.api.RoomService
import app.messenger.EnvironmentConfig
import app.repository.UserRepository
import app.state.reducer.ActionReducer
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import app.events2.MessengerImpl
import repository.RoomSource

class UserRepositoryFactory(
  private val serviceProvider: Provider<RoomService>,
  private val storeProvider: Provider<ActionReducer>,
  private val gsonProvider: Provider<Gson>,
  private val roomDataSourceProvider: Provider<RoomSource>,
  private val userClientProvider: Provider<UserRepository>,
  private val currentUserProvider: Provider<EnvironmentConfig>,
) : Factory<MessengerImpl> {

  override fun get(): MessengerImpl {
    val service = serviceProvider.get()
    val store = storeProvider.get()
    val gson = gsonProvider.get()
    val roomDataSource = roomDataSourceProvider.get()
    val userClient = userClientProvider.get()
    val currentUser = currentUserProvider.get()
    // Constructor order differs from fetch order: Gson and the environment config come first, then
    // the service, user repository, room source and reducer.
    return MessengerImpl(gson, currentUser, service, userClient, roomDataSource, store)
  }
}
