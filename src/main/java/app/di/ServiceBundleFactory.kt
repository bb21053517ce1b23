/*
 * Creates a new SocialRepository on each get() call from five providers. The values are fetched in
 * parameter order but passed as gson, analytics, service, data source, store, matching the
 * SocialRepository constructor rather than this class's parameter list.
 */
package app.di

import analytics.Analytics
import app.api.FollowService
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import com.google.gson.Gson
import javax.inject.Provider
import app.events2.SocialRepository
import repository.UserSource

class ServiceBundleFactory(
  private val service: Provider<FollowService>,
  private val store: Provider<ActionReducer>,
  private val gson: Provider<Gson>,
  private val dataSource: Provider<UserSource>,
  private val analyticsType: Provider<Analytics>
) : Factory<Any> {
  public override fun get(): Any {
    val service = this.service.get()
    val store = this.store.get()
    val gson = this.gson.get()
    val dataSource = this.dataSource.get()
    val analyticsType = this.analyticsType.get()
    return SocialRepository(gson, analyticsType, service, dataSource, store)
  }
}
