/*
 * Creates a new IAPService on every get() call, querying the Context and ActionReducer providers
 * once each and passing their values in that order.
 */
package app.di

import android.content.Context
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import com.sytazo.app.global.IAPService
import javax.inject.Provider

class IapServiceFactory(
  private val module: AppModule,
  private val contextProvider: Provider<Context>,
  private val storeProvider: Provider<ActionReducer>
) : Factory<Any> {
  public override fun get(): Any {
    val context = contextProvider.get()
    val store = storeProvider.get()
    return IAPService(context, store)
  }
}
