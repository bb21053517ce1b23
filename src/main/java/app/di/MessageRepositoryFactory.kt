/*
 * Assembles a MessengerService for Dagger by pulling one value from each of six providers on every
 * get() call and handing them to the constructor.
 */
package app.di

import analytics.Analytics
import app.messenger.MessengerService
import app.repository.RoomRepository
import app.stream.ActivityCommentSource
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import javax.inject.Provider
import repository.MessageSource
import repository.RoomSource

class MessageRepositoryFactory(
  private val module: AppModule,
  private val clientTypeProvider: Provider<RoomRepository>,
  private val messageDataSourceProvider: Provider<MessageSource>,
  private val roomDataSourceProvider: Provider<RoomSource>,
  private val firebaseMessengerProvider: Provider<ActivityCommentSource>,
  private val analyticsTypeProvider: Provider<Analytics>,
  private val storeProvider: Provider<ActionReducer>,
) : Factory<MessengerService> {

  override fun get(): MessengerService {
    // Providers are queried in this fixed order before construction, and each get() call builds a
    // new MessengerService from whatever they return.
    val clientType = clientTypeProvider.get()
    val messageDataSource = messageDataSourceProvider.get()
    val roomDataSource = roomDataSourceProvider.get()
    val firebaseMessenger = firebaseMessengerProvider.get()
    val analyticsType = analyticsTypeProvider.get()
    val store = storeProvider.get()
    // Argument order differs from fetch order: analytics, comment source, room repository, message
    // source, room source, then reducer.
    return MessengerService(analyticsType, firebaseMessenger, clientType, messageDataSource, roomDataSource, store)
  }
}
