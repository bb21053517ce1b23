/*
 * Acts as a Dagger factory that dispatches on a selector fixed at construction to create an ads or
 * place Retrofit service, a SharedPrefImpl, or a ReportRepository.
 */
package app.di

import app.api.AdsService
import app.api.PlaceApi
import app.api.ReportService
import com.google.gson.Gson
import com.sytazo.app.libs.sharedPref.SharedPrefImpl
import dagger.internal.Factory
import javax.inject.Provider
import app.events2.ReportRepository
import retrofit2.Retrofit

// Selectors 0 to 2 use the module; 3 builds the repository from a service and a Gson provider.
class NetworkServiceFactory private constructor(
  private val selector: Int,
  private val source: Any,
  private val retrofitProvider: Provider<*>,
) : Factory<Any> {

  /**
   * Meant for selectors 0 to 2; a larger value would reach the else branch, which needs source to
   * be a Provider rather than the module.
   */
  constructor(source: AppModule, retrofitProvider: Provider<*>, selector: Int) : this(selector, source, retrofitProvider)

  constructor(
    retrofitProvider: Provider<*>,
    gsonProvider: Provider<*>,
  ) : this(3, gsonProvider, retrofitProvider)

  override fun get(): Any {
    when (selector) {
      0 -> {
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(AdsService::class.java)
      }
      1 -> {
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(PlaceApi::class.java)
      }
      2 -> {
        val module = source as AppModule
        // For selector 2 the provider stored as retrofitProvider must supply a Gson, while the
        // context comes from the module's application.
        val gson = retrofitProvider.get() as Gson
        val context = module.application.applicationContext
        return SharedPrefImpl(context, gson)
      }
      else -> {
        // In this branch the second constructor's arguments take other roles: retrofitProvider
        // supplies ReportService and source supplies Gson.
        val reportService = retrofitProvider.get() as ReportService
        val gson = (source as Provider<*>).get() as Gson
        return ReportRepository(reportService, gson)
      }
    }
  }
}
