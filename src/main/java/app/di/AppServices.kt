/*
 * Gives two routes to an Environment. In the first, callers fill a Builder of nullable fields
 * under the factory's names. In the second, callers call AppServices(...) directly, and invoke
 * forwards its 25 arguments by position. Because forwarding is positional, the argument list in
 * invoke has to stay in step with Environment's constructor. Each Builder field corresponds to the
 * invoke parameter at the same position, even where the names differ.
 */
package app.di

import analytics.Analytics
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
import com.google.gson.Gson
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.libs.sharedPref.SharedPrefType
import config.AppConfig
import repository.MessageSource
import repository.RoomSource
import repository.UserSource

/**
 * AppServicesFactory's name for [Environment]: the same 25 dependencies, staged in a Builder under
 * the factory's names and then handed to Environment's constructor in its order.
 */
object AppServices {

    /** One nullable staging field per dependency; AppServicesFactory checks the required ones. */
    class Builder {
        /**
         * Every field starts as null, and any field left unset reaches Environment as null.
         */
        var ioServices: StreamSource? = null
        /**
         * Corresponds to invoke's firebaseMessengerService.
         */
        var messengerServices: ActivityCommentSource? = null
        /**
         * Corresponds to invoke's apiUsersServices. httpFriendsServices below corresponds to
         * apiFriendsServices.
         */
        var httpUsersServices: UserRepository? = null
        var httpFriendsServices: FollowRepository? = null
        /**
         * Corresponds to invoke's apiEventsServices.
         */
        var apiEventServices: EventRepository? = null
        var apiCampaignServices: SessionRepository? = null
        var apiPlaceServices: LocationRepository? = null
        /**
         * Corresponds to invoke's apiMessengerServices.
         */
        var apiMessengerService: RoomRepository? = null
        var apiAbuseServices: ReportRepository? = null
        var apiPayServices: BillingRepository? = null
        /**
         * Holds a NotificationRepository and corresponds to invoke's unsplashService.
         */
        var unsplashClientType: NotificationRepository? = null
        /**
         * Corresponds to invoke's sharedPref.
         */
        var sharedPrefType: SharedPrefType? = null
        var store: ActionReducer? = null
        var remoteConfig: AppConfig? = null
        var userDataSource: UserSource? = null
        var roomDataSource: RoomSource? = null
        var messageDataSource: MessageSource? = null
        var currentUser: EnvironmentConfig? = null
        var locationService: LocationTracker? = null
        var serverTimeStamp: ServerTimeStamp? = null
        var realTimeService: RealTimeService? = null
        var messengerService: MessengerService? = null
        var iapService: BillingManager? = null
        /**
         * gson and analytics are the last two parameters of invoke, in this same order.
         */
        var gson: Gson? = null
        var analytics: Analytics? = null
    }

    /** Builds the Environment; the arguments come in Environment's field order. */
    operator fun invoke(
        ioServices: StreamSource?,
        firebaseMessengerService: ActivityCommentSource?,
        apiUsersServices: UserRepository?,
        apiFriendsServices: FollowRepository?,
        apiEventsServices: EventRepository?,
        apiCampaignServices: SessionRepository?,
        apiPlaceServices: LocationRepository?,
        apiMessengerServices: RoomRepository?,
        apiAbuseServices: ReportRepository?,
        apiPayServices: BillingRepository?,
        unsplashService: NotificationRepository?,
        sharedPref: SharedPrefType?,
        store: ActionReducer?,
        remoteConfig: AppConfig?,
        userDataSource: UserSource?,
        roomDataSource: RoomSource?,
        messageDataSource: MessageSource?,
        currentUser: EnvironmentConfig?,
        locationService: LocationTracker?,
        serverTimeStamp: ServerTimeStamp?,
        realTimeService: RealTimeService?,
        messengerService: MessengerService?,
        iapService: BillingManager?,
        gson: Gson?,
        analytics: Analytics?,
    ): Environment = Environment(
        ioServices, firebaseMessengerService, apiUsersServices, apiFriendsServices, apiEventsServices,
        apiCampaignServices, apiPlaceServices, apiMessengerServices, apiAbuseServices, apiPayServices,
        unsplashService, sharedPref, store, remoteConfig, userDataSource, roomDataSource,
        messageDataSource, currentUser, locationService, serverTimeStamp, realTimeService,
        messengerService, iapService, gson, analytics
    )
}
