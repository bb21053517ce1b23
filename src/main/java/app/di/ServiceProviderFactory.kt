/*
 * Serves as a Dagger factory that, by a selector set through whichever constructor is used, builds
 * either a LocationTracker or a BillingRepository, casting each provider's value to the type that
 * branch needs.
 */
package app.di

import analytics.Analytics
import android.content.Context
import app.api.PaymentApi
import app.messenger.LocationTracker
import app.repository.UserRepository
import app.state.reducer.ActionReducer
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import app.events2.BillingRepository

// The selector decides which binding this instance provides; 0 is built from the module, 1 from providers only.
class ServiceProviderFactory private constructor(
  private val selector: Int,
  private val source: Any,
  private val firstProvider: Provider<*>,
  private val secondProvider: Provider<*>,
  private val thirdProvider: Provider<*>,
) : Factory<Any> {

  /**
   * Sets selector 0, so the three providers must yield a Context, an ActionReducer and a
   * UserRepository in that order.
   */
  constructor(
    source: AppModule,
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
  ) : this(0, source, firstProvider, secondProvider, thirdProvider)

  /**
   * Sets selector 1; source here is the fourth provider, which must yield Gson, while the others
   * yield PaymentApi, ActionReducer and Analytics.
   */
  constructor(
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
    source: Provider<*>,
  ) : this(1, source, firstProvider, secondProvider, thirdProvider)

  override fun get(): Any {
    when (selector) {
      0 -> {
        val first = firstProvider.get() as Context
        val second = secondProvider.get() as ActionReducer
        val third = thirdProvider.get() as UserRepository
        return LocationTracker(first, second, third)
      }
      else -> {
        val first = firstProvider.get() as PaymentApi
        val second = secondProvider.get() as ActionReducer
        val third = thirdProvider.get() as Analytics
        // The cast to Provider holds because the second constructor is the one that sets selector
        // 1 and stores a Provider in source.
        val fourth = (source as Provider<*>).get() as Gson
        return BillingRepository(first, second, third, fourth)
      }
    }
  }
}
