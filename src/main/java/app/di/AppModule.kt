/*
 * Creates the app's three root objects: the Room database, the OkHttp client with its
 * interceptors, and the backend Retrofit built on that client and a given Gson. Nothing here
 * caches, so the caller decides how many of each exist. The database call also publishes its
 * result through a static field. The companion resolves base URLs: a non-blank system property
 * wins over the string resource, and a trailing slash is always added.
 */
package app.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.network.interceptors.AuthHeaderInterceptor
import app.network.interceptors.ConnectivityInterceptor
import app.network.interceptors.CountryCodeHeaderInterceptor
import com.google.gson.Gson
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.ApiRetrofit
import com.sytazo.app.room.database.SytazoDatabase
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the factories of app/di take from the application: the application itself, the local
 * database and the backend client. Each provide* call builds a new object; the component keeps one.
 */
class AppModule(val application: Application) {

    /** The local database (rooms, messages, users, permissions). */
    fun provideDatabase(): SytazoDatabase {
        // If the schema version changes and no migration path exists, Room drops and recreates the
        // tables, so local data is lost instead of the open failing.
        val database = Room.databaseBuilder(application, SytazoDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
        // Each call replaces the static instance, so readers of SytazoDatabase.INSTANCE see
        // whichever database was built last.
        SytazoDatabase.INSTANCE = database
        return database
    }

    /**
     * The HTTP client of the backend: offline calls fail fast, every call carries the Firebase ID
     * token of the signed-in user and the country, platform, language and idempotency headers.
     */
    fun provideOkHttpClient(): OkHttpClient {
        // The interceptors get the application context rather than an activity, so the client can
        // outlive any screen.
        val context = application.applicationContext
        // Interceptors run in the order they are added, so the connectivity check comes before the
        // token and header interceptors. The 30-second connect and read timeouts apply to every
        // call.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ConnectivityInterceptor(context))
            .addInterceptor(AuthHeaderInterceptor(context))
            .addInterceptor(CountryCodeHeaderInterceptor())
            .build()
    }

    /** The backend's Retrofit: JSON through the app's Gson, calls as RxJava 3 types. */
    @ApiRetrofit
    fun provideApiRetrofit(gson: Gson, client: OkHttpClient): Retrofit {
        // The base URL is read each time this runs, so a system property has to be set before the
        // Retrofit is built. Retrofit needs the trailing slash that setting adds.
        return Retrofit.Builder()
            .baseUrl(apiBaseUrl(application))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    companion object {
        /**
         * The database is opened by this file name, so changing it starts the app on a new, empty
         * database file.
         */
        const val DATABASE_NAME = "sytazo.db"

        /** System property that overrides the backend URL of the string resource api_base_url. */
        const val API_BASE_URL_PROPERTY = "sytazo.api.baseUrl"

        /** System property that overrides the Unsplash URL of the string resource unsplash_base_url. */
        const val UNSPLASH_BASE_URL_PROPERTY = "sytazo.unsplash.baseUrl"

        @JvmStatic
        fun apiBaseUrl(context: Context): String =
            setting(API_BASE_URL_PROPERTY, context.getString(R.string.api_base_url))

        @JvmStatic
        fun unsplashBaseUrl(context: Context): String =
            setting(UNSPLASH_BASE_URL_PROPERTY, context.getString(R.string.unsplash_base_url))

        /** The system property if it is set, otherwise the resource; Retrofit wants a final slash. */
        private fun setting(property: String, resource: String): String {
            // An unset property (null) and a blank one such as "  " both fall back to the resource
            // string.
            val value = System.getProperty(property)?.takeIf { it.isNotBlank() } ?: resource
            // For example, "base/v2" becomes "base/v2/", and "base/v2/" is returned unchanged.
            return if (value.endsWith("/")) value else "$value/"
        }
    }
}
