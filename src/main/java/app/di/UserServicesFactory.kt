/*
 * Creates a new EventRepositoryImpl on each get() call from seven providers, each queried once per
 * call in parameter order, and passes the values on in that same order.
 */
package app.di

import analytics.Analytics
import app.api.ActivityService
import app.messenger.EnvironmentConfig
import app.state.reducer.ActionReducer
import app.stream.StreamSource
import dagger.internal.Factory
import com.google.gson.Gson
import com.sytazo.app.libs.sharedPref.SharedPrefType
import javax.inject.Provider
import app.events2.EventRepositoryImpl

class UserServicesFactory(
  private val service: Provider<ActivityService>,
  private val ioServices: Provider<StreamSource>,
  private val store: Provider<ActionReducer>,
  private val analyticsType: Provider<Analytics>,
  private val currentUser: Provider<EnvironmentConfig>,
  private val gson: Provider<Gson>,
  private val sharedPrefType: Provider<SharedPrefType>
) : Factory<Any> {
  /**
   * Every provider is queried before construction begins, so an exception from any of them keeps
   * the repository from being created.
   */
  public override fun get(): Any {
    val service = this.service.get()
    val ioServices = this.ioServices.get()
    val store = this.store.get()
    val analyticsType = this.analyticsType.get()
    val currentUser = this.currentUser.get()
    val gson = this.gson.get()
    val sharedPrefType = this.sharedPrefType.get()
    return EventRepositoryImpl(
        service, ioServices, store, analyticsType, currentUser, gson, sharedPrefType
    )
  }
}
