package app.di

import adapter.CoroutineCallAdapterFactory
import app.api.UnsplashApi
import app.events.BillingStateHolder
import app.events.EventStateStore
import app.events.MainState
import app.events.RoomStatusHolder
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.sytazo.app.R
import config.RemoteAppConfig
import converter.JsonConverterFactory
import http.HttpClient
import network.CallFactory
import retrofit2.Retrofit
import util.IndexedCallback

/**
 * The type selects what get() builds: 0 gives the remote config wrapper, 1 gives the Unsplash API
 * and any other value gives a new ActionReducer.
 */
class MultiServiceFactory(
  private val module: AppModule,
  private val type: Int
) : Factory<Any> {
  public override fun get(): Any {
    val type = type
    when (type) {
      0 -> {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A ten-second minimum fetch interval lets fetchAndActivate below contact the backend
        // almost every time.
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10L).build()
        )
        // Defaults come from the <entry><key/><value/></entry> pairs of the defaults XML.
        remoteConfig.setDefaultsAsync(R.xml.remote_configs)
        // Fetching starts without waiting for the defaults write to finish.
        remoteConfig.fetchAndActivate()
        return RemoteAppConfig(remoteConfig)
      }
      1 -> {
        // Builds the Unsplash client with coroutine call adapters, a JSON converter and
        // UnsplashInterceptor on every outgoing call.
        val builder = Retrofit.Builder()
        builder.baseUrl("https://api.unsplash.com/")
        val callAdapterFactory = CoroutineCallAdapterFactory()
        builder.callAdapterFactories.add(callAdapterFactory)
        val jsonBuilder = HttpClient.Builder()
        val json = HttpClient(jsonBuilder)
        val converterFactory = JsonConverterFactory(json)
        builder.converterFactories.add(converterFactory)
        val clientBuilder = CallFactory.Builder()
        val interceptor = UnsplashInterceptor()
        clientBuilder.interceptors.add(interceptor)
        builder.callFactory = CallFactory(clientBuilder)
        val service: UnsplashApi = builder.build().create(UnsplashApi::class.java)
        return service
      }
      else -> return ActionReducer(
          MainState(), EventStateStore(), RoomStatusHolder(), BillingStateHolder(), IndexedCallback(11, 0)
      )
    }
  }
}
