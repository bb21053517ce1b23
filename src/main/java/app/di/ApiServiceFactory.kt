/*
 * Serves as a Dagger factory whose get() dispatches on a selector fixed at construction, returning
 * either a Retrofit-created API interface or a repository assembled from two providers.
 */
package app.di

import app.api.PaymentApi
import app.api.ReportService
import app.api.UnsplashApi
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import app.events2.UnsplashRepository
import retrofit2.Retrofit

// Selectors 0 and 1 create Retrofit services; 2 builds the repository from a service and a Gson provider.
class ApiServiceFactory private constructor(
  private val selector: Int,
  private val source: Any,
  private val retrofitProvider: Provider<*>,
) : Factory<Any> {

  /**
   * Only selectors 0 and 1 suit this overload, since any other value reaches the else branch,
   * which requires source to be a Provider.
   */
  constructor(source: AppModule, retrofitProvider: Provider<*>, selector: Int) : this(selector, source, retrofitProvider)

  /**
   * Fixes the selector at 2; here the field named retrofitProvider holds the provider whose value
   * is cast to UnsplashApi.
   */
  constructor(retrofitProvider: Provider<*>, gsonProvider: Provider<*>) : this(2, gsonProvider, retrofitProvider)

  override fun get(): Any {
    when (selector) {
      0 -> {
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(ReportService::class.java)
      }
      1 -> {
        val retrofit = retrofitProvider.get() as Retrofit
        return retrofit.create(PaymentApi::class.java)
      }
      else -> {
        val unsplashApi = retrofitProvider.get() as UnsplashApi
        val gson = (source as Provider<*>).get() as Gson
        return UnsplashRepository(unsplashApi, gson)
      }
    }
  }
}
