package app.di

import adapter.CoroutineCallAdapterFactory
import android.content.res.Resources
import android.util.Log
import app.api.UnsplashApi
import app.events.BillingStateHolder
import app.events.EventStateStore
import app.events.MainState
import app.events.RoomStatusHolder
import app.state.reducer.ActionReducer
import dagger.internal.Factory
import callbacks.FormatUtils
import com.google.android.gms.tasks.Tasks
import com.sytazo.app.R
import config.RemoteAppConfig
import configcache.ConfigDefaults
import converter.JsonConverterFactory
import http.HttpClient
import java.io.IOException
import network.CallFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import platform.ApplicationHolder
import remoteconfig.FetchTask
import remoteconfig.RemoteConfigFactory
import remoteconfig.SettingsConfig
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
        val remoteConfig = ApplicationHolder.getInstance().getComponent(RemoteConfigFactory::class.java)
            .get("firebase")
        val settingsBuilder = SettingsConfig.Builder()
        // A ten-second minimum fetch interval lets fetchAndActivate below contact the backend
        // almost every time.
        settingsBuilder.setMinimumFetchInterval(10L)
        val settings = SettingsConfig(settingsBuilder)
        val fetchTask = FetchTask(remoteConfig, settings)
        // The settings task runs on the config's own executor, and the code does not wait for it
        // before continuing.
        Tasks.call(remoteConfig.executor, fetchTask)
        val context = remoteConfig.context
        val defaults = HashMap<String, String>()
        // Reads <entry><key/><value/></entry> pairs from the defaults XML
        try {
          val resources: Resources? = context.resources
          // With no resources the defaults map stays empty, but an empty defaults container is
          // still built and stored below.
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
                // An entry is stored only when both key and value text were seen, and both are
                // reset after every entry so values never carry over into the next one.
                if (xml.name == "entry") {
                  if (key != null && value != null) {
                    defaults[key] = value
                  } else {
                    Log.w(
                        "FirebaseRemoteConfig",
                        "An entry in the defaults XML has an invalid key and/or value tag."
                    )
                  }
                  key = null
                  value = null
                }
                // Clearing the tag after any end tag makes whitespace text between elements get
                // ignored.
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
          Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
          Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // If the JSON build fails, the defaults container is null and no defaults are written to
        // the cache.
        val defaultsContainer = try {
          ConfigDefaults(JSONObject(defaults), ConfigDefaults.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject())
        } catch (e: JSONException) {
          Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
          Tasks.forResult<Void?>(null)
          null
        }
        if (defaultsContainer != null) {
          remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(FormatUtils())
        }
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
