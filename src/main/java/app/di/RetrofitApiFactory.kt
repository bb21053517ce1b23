/*
 * Returns a Retrofit-created proxy for FollowService when the selector is 0 and for UserApi for
 * every other value, fetching the Retrofit instance once per get() before branching.
 */
package app.di

import app.api.FollowService
import app.api.UserApi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

// The selector picks which Retrofit service is created.
class RetrofitApiFactory(
  private val module: AppModule,
  private val retrofitProvider: Provider<Retrofit>,
  private val selector: Int,
) : Factory<Any> {

  override fun get(): Any {
    val retrofit = retrofitProvider.get()
    return when (selector) {
      0 -> retrofit.create(FollowService::class.java)
      else -> retrofit.create(UserApi::class.java)
    }
  }
}
