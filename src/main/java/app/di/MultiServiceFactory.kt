package app.di

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import app.api.UnsplashApi
import app.events.BillingStateHolder
import app.events.EventStateStore
import app.events.MainState
import app.events.RoomStatusHolder
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import com.sytazo.app.R
import config.RemoteAppConfig
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import retrofit2.Retrofit
import app.util.MultiHolder as IndexedCallback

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
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // A ten-second minimum fetch interval lets fetchAndActivate below contact the backend
        // almost every time.
        settingsBuilder.setMinimumFetchIntervalInSeconds(10L)
        // The settings task runs on the config's own executor, and the code does not wait for it
        // before continuing.
        remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
        // The defaults are the <entry><key/><value/></entry> pairs of the defaults XML.
        remoteConfig.setDefaultsAsync(R.xml.remote_configs)
        // Fetching starts without waiting for the defaults write to finish.
        remoteConfig.fetchAndActivate()
        return RemoteAppConfig(remoteConfig)
      }
      1 -> {
        // Builds the Unsplash client with coroutine call adapters, a JSON converter and
        // UnsplashInterceptor on every outgoing call.
        val builder = Retrofit.Builder()
        builder.baseUrl(AppModule.unsplashBaseUrl(module.application))
        val callAdapterFactory = RxJava3CallAdapterFactory.create()
        builder.callAdapterFactories().add(callAdapterFactory)
        val jsonBuilder = GsonBuilder()
        val json = jsonBuilder.create()
        val converterFactory = GsonConverterFactory.create(json)
        builder.converterFactories().add(converterFactory)
        val clientBuilder = OkHttpClient.Builder()
        val interceptor = UnsplashInterceptor()
        clientBuilder.interceptors().add(interceptor)
        builder.callFactory(clientBuilder.build())
        val service: UnsplashApi = builder.build().create(UnsplashApi::class.java)
        return service
      }
      else -> return ActionReducer(
          MainState(), EventStateStore(), RoomStatusHolder(), BillingStateHolder(), IndexedCallback(11, 0)
      )
    }
  }
}
