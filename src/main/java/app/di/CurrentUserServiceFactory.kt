/*
 * Builds a new FriendsTextSource on each get() from a Context and an EnvironmentConfig, both
 * pulled from their providers at call time.
 */
package app.di

import android.content.Context
import app.expandable.FriendsTextSource
import app.messenger.EnvironmentConfig
import dagger.internal.Factory
import javax.inject.Provider

class CurrentUserServiceFactory(
  private val module: AppModule,
  private val contextProvider: Provider<Context>,
  private val currentUserProvider: Provider<EnvironmentConfig>,
) : Factory<FriendsTextSource> {

  override fun get(): FriendsTextSource {
    return FriendsTextSource(contextProvider.get(), currentUserProvider.get())
  }
}
