/*
 * Creates a new CampaignRepository on each get() call from an AdsService provider, the store,
 * analytics and Gson.
 */
package app.di

import analytics.Analytics
import app.api.AdsService
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import com.google.gson.Gson
import javax.inject.Provider
import app.events2.CampaignRepository

class VkServiceFactory(
  module: NetworkServiceFactory,
  private val storeProvider: Provider<ActionReducer>,
  private val analyticsTypeProvider: Provider<Analytics>,
  private val gsonProvider: Provider<Gson>
) : Factory<Any> {
  /**
   * The module is cast to a Provider once, when the factory is constructed, so a module that is
   * not a Provider fails at that point rather than on the first get().
   */
  private val serviceProvider: Provider<AdsService> = module as Provider<AdsService>

  public override fun get(): Any {
    val service = serviceProvider.get()
    val store = storeProvider.get()
    val analyticsType = analyticsTypeProvider.get()
    val gson = gsonProvider.get()
    return CampaignRepository(service, store, analyticsType, gson)
  }
}
