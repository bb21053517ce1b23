/*
 * Builds a new EnvironmentConfig on each get() call from four providers, each queried once per
 * call in the order user source, permissions, context, store; the constructor receives the values
 * in that same order.
 */
package app.di

import android.content.Context
import app.messenger.EnvironmentConfig
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import javax.inject.Provider
import repository.PermissionSource
import repository.UserSource

class CurrentUserFactory(
  private val module: AppModule,
  private val userDaoProvider: Provider<UserSource>,
  private val permissionsProvider: Provider<PermissionSource>,
  private val contextProvider: Provider<Context>,
  private val storeProvider: Provider<ActionReducer>
) : Factory<Any> {
  public override fun get(): Any {
    val userDao = userDaoProvider.get()
    val permissions = permissionsProvider.get()
    val context = contextProvider.get()
    val store = storeProvider.get()
    return EnvironmentConfig(userDao, permissions, context, store)
  }
}
