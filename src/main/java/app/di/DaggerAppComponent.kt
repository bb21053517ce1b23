/*
 * Builds the app's whole object graph lazily. Each property is a provider that creates its object
 * on the first get() and returns that same object afterwards. The providers are handed to one
 * another, so a repository pulls in its APIs, sources and store only when it is first asked for.
 * Properties are initialized top to bottom, so a factory that takes a provider as a constructor
 * argument needs that provider declared above it; a lambda reads other providers only when it
 * runs. The many AppComponent accessors read only a few of these providers, so every caller shares
 * the same instances for the component's lifetime.
 */
package app.di

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.api.ActivityService
import app.api.AdsService
import app.api.FollowService
import app.api.PaymentApi
import app.api.PlaceApi
import app.api.ReportService
import app.api.RoomService
import app.api.UnsplashApi
import app.api.UserApi
import app.events2.PlaceRepository
import app.events2.RemoteRepository
import app.expandable.FriendsTextProvider
import app.factory.ViewModelFactory
import app.feed.MediaFactoryImpl
import app.messenger.EnvironmentConfig
import app.messenger.LocationTracker
import app.messenger.MessengerService
import app.repository.BillingRepository
import app.repository.EventRepository
import app.repository.FollowRepository
import app.repository.LocationRepository
import app.repository.NotificationRepository
import app.repository.ReportRepository
import app.repository.RoomRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import app.services.BillingManager
import app.services.ServerTimeStamp
import app.state.reducer.ActionReducer
import app.stream.ActivityCommentSource
import app.stream.StreamSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.sytazo.app.analytics.AnalyticsImpl
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.room.database.SytazoDatabase
import config.AppConfig
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import eventlog.EventLogger
import javax.inject.Provider
import okhttp3.OkHttpClient
import repository.MessageSource
import repository.PermissionSource
import repository.RoomSource
import repository.UserSource
import retrofit2.Retrofit

/**
 * The app's component, wired by hand the way Dagger would generate it: every dependency is built
 * once, on first use, through the factories of app/di (their selector says which product), and
 * the classes no factory builds (the backend Retrofit and its APIs, RemoteRepository,
 * PlaceRepository, AnalyticsImpl, the StreamSource, the ViewModelFactory) are built here.
 */
class DaggerAppComponent private constructor(module: AppModule) : AppComponent {

    /**
     * Only the application context taken from it is handed out, so no provider here holds an
     * activity.
     */
    private val application = module.application

    // region Platform, JSON, local database
    private val contextProvider: Provider<Context> =
        single(CoreProviderFactory(InstanceFactory.create(application.applicationContext), 0))

    /**
     * The Retrofit converter, the repositories and the gson accessors all share this one Gson.
     */
    private val gsonSingleton: Provider<Gson> = single(GsonProvider.Holder.INSTANCE)

    /**
     * DoubleCheck keeps the first result, so provideDatabase runs at most once per component, on
     * the first get() by a source provider.
     */
    private val databaseProvider: Provider<SytazoDatabase> =
        DoubleCheck.provider(Provider { module.provideDatabase() })

    /**
     * The trailing number is the factory's selector: it alone decides which product comes back, so
     * the declared type has to change with it. A mismatch only surfaces as a ClassCastException
     * where the value is used (see single).
     */
    private val roomSourceProvider: Provider<RoomSource> = single(DatabaseDaoFactory(databaseProvider, 0))

    private val userSourceProvider: Provider<UserSource> = single(DatabaseDaoFactory(databaseProvider, 1))

    private val messageSourceProvider: Provider<MessageSource> = single(CoreProviderFactory(databaseProvider, 2))

    private val permissionSourceProvider: Provider<PermissionSource> =
        single(CoreProviderFactory(databaseProvider, 3))
    // endregion

    // region Store, settings, remote config
    private val storeProvider: Provider<ActionReducer> = single(MultiServiceFactory(module, 2))

    /**
     * The store, the remote config and the Unsplash API come from the same factory class and
     * differ only in the selector.
     */
    private val remoteConfigProvider: Provider<AppConfig> = single(MultiServiceFactory(module, 0))

    /**
     * Takes gsonSingleton as a constructor argument, so it has to stay declared below it.
     */
    private val sharedPrefProvider: Provider<SharedPrefType> =
        single(NetworkServiceFactory(module, gsonSingleton, 2))

    private val serverTimeStampProvider: Provider<ServerTimeStamp> = single(DefaultProvider.Holder.INSTANCE)

    /**
     * All four of its inputs are constructor arguments, so each has to be declared above this
     * line.
     */
    private val currentUserProvider: Provider<EnvironmentConfig> = single(
        CurrentUserFactory(module, userSourceProvider, permissionSourceProvider, contextProvider, storeProvider)
    )
    // endregion

    // region Backend client and its APIs
    private val okHttpClientProvider: Provider<OkHttpClient> =
        DoubleCheck.provider(Provider { module.provideOkHttpClient() })

    /**
     * Both get() calls run inside the lambda, so the client and Gson are created along with the
     * first Retrofit. Every backend API below shares this Retrofit and its one client.
     */
    private val apiRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(Provider {
        module.provideApiRetrofit(gsonSingleton.get(), okHttpClientProvider.get())
    })

    /**
     * Each API provider turns the shared Retrofit into one API object. The selector picks the
     * interface, so it has to match the declared type.
     */
    private val followServiceProvider: Provider<FollowService> = single(RetrofitApiFactory(module, apiRetrofitProvider, 0))

    private val userApiProvider: Provider<UserApi> = single(RetrofitApiFactory(module, apiRetrofitProvider, 1))

    private val reportServiceProvider: Provider<ReportService> = single(ApiServiceFactory(module, apiRetrofitProvider, 0))

    private val paymentApiProvider: Provider<PaymentApi> = single(ApiServiceFactory(module, apiRetrofitProvider, 1))

    /**
     * This one is not wrapped in single, so each get() asks the factory again. Its only reader
     * here is the cached campaignRepositoryProvider.
     */
    private val adsServiceFactory = NetworkServiceFactory(module, apiRetrofitProvider, 0)

    private val placeApiProvider: Provider<PlaceApi> = single(NetworkServiceFactory(module, apiRetrofitProvider, 1))

    private val roomServiceProvider: Provider<RoomService> = single(RetrofitServiceFactory(module, apiRetrofitProvider))

    /**
     * Retrofit's create returns an implementation of the ActivityService interface. The result is
     * cached, so all readers share one object.
     */
    private val activityServiceProvider: Provider<ActivityService> = DoubleCheck.provider(Provider {
        apiRetrofitProvider.get().create(ActivityService::class.java)
    })

    /**
     * Built from the module, not from apiRetrofitProvider, so the Unsplash API does not go through
     * the backend Retrofit.
     */
    private val unsplashApiProvider: Provider<UnsplashApi> = single(MultiServiceFactory(module, 1))
    // endregion

    // region Repositories and services
    private val analyticsProvider: Provider<Analytics> = DoubleCheck.provider(Provider {
        // The first get() also creates the context and Gson. The EventLogger created here belongs
        // only to this Analytics.
        AnalyticsImpl(FirebaseAnalytics.getInstance(contextProvider.get()), EventLogger(), gsonSingleton.get())
    })

    /**
     * MediaFactoryImpl takes no arguments, so it depends on no other provider.
     */
    private val streamSourceProvider: Provider<StreamSource> = DoubleCheck.provider(Provider { MediaFactoryImpl() })

    /**
     * The same factory class as roomServiceProvider, but given two source providers instead of the
     * module and Retrofit. The overload decides what it builds.
     */
    private val commentSourceProvider: Provider<ActivityCommentSource> =
        single(RetrofitServiceFactory(messageSourceProvider, roomSourceProvider))

    /**
     * The six get() calls run on first use, so the first request for the user repository also
     * creates the user API, Retrofit, database and store.
     */
    private val userRepositoryProvider: Provider<UserRepository> = DoubleCheck.provider(Provider {
        RemoteRepository(
            gsonSingleton.get(), userApiProvider.get(), permissionSourceProvider.get(), roomSourceProvider.get(),
            userSourceProvider.get(), storeProvider.get()
        )
    })

    private val followRepositoryProvider: Provider<FollowRepository> = single(
        ServiceBundleFactory(followServiceProvider, storeProvider, gsonSingleton, userSourceProvider, analyticsProvider)
    )

    /**
     * Takes the current user and the shared preferences as constructor arguments, so both are
     * declared above it.
     */
    private val eventRepositoryProvider: Provider<EventRepository> = single(
        UserServicesFactory(
            activityServiceProvider, streamSourceProvider, storeProvider, analyticsProvider, currentUserProvider,
            gsonSingleton, sharedPrefProvider
        )
    )

    private val campaignRepositoryProvider: Provider<SessionRepository> =
        single(VkServiceFactory(adsServiceFactory, storeProvider, analyticsProvider, gsonSingleton))

    private val placeRepositoryProvider: Provider<LocationRepository> = DoubleCheck.provider(Provider {
        PlaceRepository(placeApiProvider.get(), currentUserProvider.get(), gsonSingleton.get())
    })

    /**
     * Takes userRepositoryProvider as an argument, which is why the user repository is declared
     * earlier.
     */
    private val roomRepositoryProvider: Provider<RoomRepository> = single(
        UserRepositoryFactory(
            roomServiceProvider, storeProvider, gsonSingleton, roomSourceProvider, userRepositoryProvider,
            currentUserProvider
        )
    )

    /**
     * Here NetworkServiceFactory takes an API and Gson rather than the module, and that overload
     * builds the report repository.
     */
    private val reportRepositoryProvider: Provider<ReportRepository> =
        single(NetworkServiceFactory(reportServiceProvider, gsonSingleton))

    private val billingRepositoryProvider: Provider<BillingRepository> =
        single(ServiceProviderFactory(paymentApiProvider, storeProvider, analyticsProvider, gsonSingleton))

    private val unsplashRepositoryProvider: Provider<NotificationRepository> =
        single(ApiServiceFactory(unsplashApiProvider, gsonSingleton))

    /**
     * The same factory class as the billing repository above, but with the module and context it
     * builds the location tracker.
     */
    private val locationTrackerProvider: Provider<LocationTracker> =
        single(ServiceProviderFactory(module, contextProvider, storeProvider, userRepositoryProvider))

    /**
     * Takes nine providers, among them both repositories and three database sources, and all of
     * them have to be declared above.
     */
    private val realTimeServiceProvider: Provider<RealTimeService> = single(
        RealTimeServiceFactory(
            module, storeProvider, roomRepositoryProvider, userRepositoryProvider, userSourceProvider,
            roomSourceProvider, messageSourceProvider, sharedPrefProvider, gsonSingleton
        )
    )

    private val messengerServiceProvider: Provider<MessengerService> = single(
        MessageRepositoryFactory(
            module, roomRepositoryProvider, messageSourceProvider, roomSourceProvider, commentSourceProvider,
            analyticsProvider, storeProvider
        )
    )

    private val iapServiceProvider: Provider<BillingManager> = single(IapServiceFactory(module, contextProvider, storeProvider))

    /**
     * Backs the six FriendsTextProvider accessors below.
     */
    private val friendsTextProvider: Provider<FriendsTextProvider> =
        single(CurrentUserServiceFactory(module, contextProvider, currentUserProvider))
    // endregion

    // region The environment and the ViewModel factory
    private val environmentProvider: Provider<AppComponentAccessors> = single(
        AppServicesFactory(
            commentSourceProvider, streamSourceProvider, userRepositoryProvider, followRepositoryProvider,
            eventRepositoryProvider, campaignRepositoryProvider, placeRepositoryProvider, roomRepositoryProvider,
            reportRepositoryProvider, billingRepositoryProvider, unsplashRepositoryProvider, storeProvider,
            sharedPrefProvider, userSourceProvider, roomSourceProvider, messageSourceProvider, remoteConfigProvider,
            currentUserProvider, realTimeServiceProvider, messengerServiceProvider, locationTrackerProvider,
            analyticsProvider, iapServiceProvider, serverTimeStampProvider, gsonSingleton
        )
    )

    /**
     * The factory holds the one environment, so every view model it creates sees the same
     * repositories and store.
     */
    private val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> =
        DoubleCheck.provider(Provider { ViewModelFactory(environmentProvider.get()) })
    // endregion

    // region AppComponent
    override fun getContext(): Context = contextProvider.get()

    /**
     * Both context accessors return the application context, never an activity.
     */
    override fun context(): Context = contextProvider.get()

    /**
     * Returns the same factory instance on every call.
     */
    override fun viewModelFactory(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    override fun getBillingManager(): ViewModelProvider.Factory = viewModelFactoryProvider.get()

    /**
     * Every accessor from here to getConfiguration returns the one environment. Whichever is
     * called first builds it, along with all the providers it needs.
     */
    override fun environment(): AppComponentAccessors = environmentProvider.get()

    override fun getEnvironment(): AppComponentAccessors = environmentProvider.get()

    override fun getComponentGraph(): AppComponentAccessors = environmentProvider.get()

    override fun componentGraph(): AppComponentAccessors = environmentProvider.get()

    override fun session(): AppComponentAccessors = environmentProvider.get()

    override fun dependencies(): AppComponentAccessors = environmentProvider.get()

    override fun repositories(): AppComponentAccessors = environmentProvider.get()

    override fun repository(): AppComponentAccessors = environmentProvider.get()

    override fun services(): AppComponentAccessors = environmentProvider.get()

    override fun storage(): AppComponentAccessors = environmentProvider.get()

    override fun users(): AppComponentAccessors = environmentProvider.get()

    override fun provideEventComponent(): AppComponentAccessors = environmentProvider.get()

    override fun getDataComponent(): AppComponentAccessors = environmentProvider.get()

    override fun sessionService(): AppComponentAccessors = environmentProvider.get()

    override fun api(): AppComponentAccessors = environmentProvider.get()

    override fun getUserManager(): AppComponentAccessors = environmentProvider.get()

    override fun getConfiguration(): AppComponentAccessors = environmentProvider.get()

    /**
     * The same preferences object that the environment and the real-time service receive.
     */
    override fun userSettings(): SharedPrefType = sharedPrefProvider.get()

    /**
     * All six FriendsTextProvider accessors return one shared instance.
     */
    override fun getNotifier(): FriendsTextProvider = friendsTextProvider.get()

    override fun strings(): FriendsTextProvider = friendsTextProvider.get()

    override fun texts(): FriendsTextProvider = friendsTextProvider.get()

    override fun config(): FriendsTextProvider = friendsTextProvider.get()

    override fun appNotifier(): FriendsTextProvider = friendsTextProvider.get()

    override fun loggerService(): FriendsTextProvider = friendsTextProvider.get()

    /**
     * The same UserRepository instance the environment holds.
     */
    override fun getRepository(): UserRepository = userRepositoryProvider.get()

    override fun sparkRepository(): EventRepository = eventRepositoryProvider.get()

    /**
     * Returns the provider rather than the value, so the caller decides when Gson is created. Each
     * get() on it yields the same instance that gson() returns.
     */
    override fun getGsonProvider(): Provider<Gson> = gsonSingleton

    override fun gson(): Gson = gsonSingleton.get()
    // endregion

    /** The services that follow the process lifecycle (CkApplication registers them). */
    fun realTimeService(): RealTimeService = realTimeServiceProvider.get()

    /**
     * Built on first call, then shared with the environment.
     */
    fun iapService(): BillingManager = iapServiceProvider.get()

    /**
     * single casts without any check, so a factory whose product differs from the declared type
     * fails only later, where the value is used.
     */
    companion object {

        // The constructor is private, so this is the only way to build a component. Each call
        // makes a separate graph with its own singletons: a second component would build a second
        // database and overwrite SytazoDatabase.INSTANCE.
        @JvmStatic
        fun create(module: AppModule): DaggerAppComponent = DaggerAppComponent(module)

        /** One instance per component, built on first get() by the given factory. */
        @Suppress("UNCHECKED_CAST")
        private fun <T> single(factory: Provider<*>): Provider<T> = DoubleCheck.provider(factory as Provider<T>)
    }
}
