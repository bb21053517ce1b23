/*
 * Builds one of three objects per get() call, selected by the integer type fixed at construction.
 * Type 0 configures the shared Firebase Remote Config instance, loads in-app defaults from an XML
 * resource and wraps the instance in a RemoteAppConfig. Type 1 builds a Retrofit service for
 * UnsplashApi on an OkHttp client with an interceptor, and every other value creates an
 * ActionReducer. The module supplies the application context for types 0 and 1.
 */
package app.di

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import android.content.res.Resources
import android.util.Log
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
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.GsonBuilder
import java.io.IOException
import okhttp3.OkHttpClient
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import retrofit2.Retrofit
import app.util.MultiHolder as IndexedCallback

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
        // Cached remote values count as stale after 10 seconds, so a fetch within that window
        // reuses the cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(10L)
        val settings = settingsBuilder.build()
        // The code does not wait for the settings task before continuing.
        remoteConfig.setConfigSettingsAsync(settings)
        val context = module.application
        val defaults = HashMap<String, String>()
        // Reads <entry><key/><value/></entry> pairs from the defaults XML
        try {
          val resources: Resources? = context.resources
          if (resources == null) {
            Log.e(
                "FirebaseRemoteConfig",
                "Could not find the resources of the current context while trying to set defaults from an XML."
            )
          } else {
            val xml: XmlPullParser = resources.getXml(R.xml.remote_configs)
            var eventType = xml.eventType
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (eventType != XmlPullParser.END_DOCUMENT) {
              if (eventType == XmlPullParser.START_TAG) {
                tag = xml.name
              } else if (eventType == XmlPullParser.END_TAG) {
                if (xml.name == "entry") {
                  if (key != null && value != null) {
                    defaults[key] = value
                  } else {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "An entry in the defaults XML has an invalid key and/or value tag."
                    )
                  }
                  // Resetting after each entry, valid or not, keeps a half-filled entry from
                  // combining with the next entry's key or value.
                  key = null
                  value = null
                }
                tag = null
              } else if (eventType == XmlPullParser.TEXT && tag != null) {
                when (tag) {
                  "key" -> key = xml.text
                  "value" -> value = xml.text
                  else -> Log.w(
                      "FirebaseRemoteConfig",
                      "Encountered an unexpected tag while parsing the defaults XML."
                  )
                }
              }
              eventType = xml.next()
            }
          }
        } catch (e: XmlPullParserException) {
          // A parse error ends the loop early, but the entries stored before it are kept and still
          // applied below.
          Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
          Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // The defaults and the fetch run as tasks that are not awaited, so RemoteAppConfig may be
        // read before fetched values are active and then sees defaults or previously activated
        // values.
        remoteConfig.setDefaultsAsync(HashMap<String, Any>(defaults))
        remoteConfig.fetchAndActivate()
        return RemoteAppConfig(remoteConfig)
      }
      1 -> {
        val builder = Retrofit.Builder()
        // Retrofit requires this base URL to be a valid HTTP URL ending in a slash, or it throws
        // IllegalArgumentException.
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
        // The interceptor is added as an application interceptor, so it runs once for every call
        // made through this service.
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
