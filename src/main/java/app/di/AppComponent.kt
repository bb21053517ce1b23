package app.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.expandable.FriendsTextProvider
import app.repository.UserRepository
import com.google.gson.Gson
import com.sytazo.app.libs.sharedPref.SharedPrefType
import javax.inject.Provider

/**
 * The app's object graph, built once by the application (appComponent, component, injector,
 * componentGraph are all this one object). The dependencies themselves live in one
 * [AppComponentAccessors]; the sub-graph accessors below are the names the callers reach it by.
 */
interface AppComponent {

    /** The application context. */
    val context: Context

    fun context(): Context

    /** Builds every ViewModel with the app's [AppComponentAccessors]. */
    fun viewModelFactory(): ViewModelProvider.Factory

    /** The same factory, under the name BaseActivity and EditProfileActivity use. */
    fun getBillingManager(): ViewModelProvider.Factory

    /** The app's dependencies. */
    fun environment(): AppComponentAccessors

    val componentGraph: AppComponentAccessors

    fun componentGraph(): AppComponentAccessors

    fun session(): AppComponentAccessors

    fun dependencies(): AppComponentAccessors

    fun repositories(): AppComponentAccessors

    fun repository(): AppComponentAccessors

    fun services(): AppComponentAccessors

    fun storage(): AppComponentAccessors

    fun users(): AppComponentAccessors

    fun provideEventComponent(): AppComponentAccessors

    fun getDataComponent(): AppComponentAccessors

    fun sessionService(): AppComponentAccessors

    fun api(): AppComponentAccessors

    val userManager: AppComponentAccessors

    val configuration: AppComponentAccessors

    /** The user's own settings (shared preferences). */
    fun userSettings(): SharedPrefType

    /** The friends and contacts texts, worded for the current user (FriendsTextSource). */
    val notifier: FriendsTextProvider

    fun strings(): FriendsTextProvider

    fun texts(): FriendsTextProvider

    fun config(): FriendsTextProvider

    fun appNotifier(): FriendsTextProvider

    fun loggerService(): FriendsTextProvider

    /** The user API (RemoteRepository), as the workers use it. */
    fun getRepository(): UserRepository

    /** The app's one Gson, as GsonProvider builds it. */
    val gsonProvider: Provider<Gson>
}
