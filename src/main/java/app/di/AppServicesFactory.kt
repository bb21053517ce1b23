/*
 * Assembles one AppServices object from twenty-five injected providers, as a Dagger Factory whose
 * get() builds a fresh instance on each call. The method first pulls a value from every provider
 * and copies each value into an AppServices.Builder. It then checks thirteen of the builder's
 * properties for null and throws before construction if any is unset. Finally it calls the
 * constructor with the builder's values passed positionally, so the order of that argument list,
 * not the order of assignment, decides which value lands in which parameter.
 */
package app.di

import analytics.Analytics
import app.messenger.EnvironmentConfig
import app.messenger.LocationTracker
import app.repository.BillingRepository
import app.repository.EventRepository
import app.repository.FollowRepository
import app.repository.LocationRepository
import app.repository.NotificationRepository
import app.repository.ReportRepository
import app.repository.RoomRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import app.state.reducer.ActionReducer
import app.stream.ActivityCommentSource
import app.stream.StreamSource
import dagger.internal.Factory
import com.google.gson.Gson
import com.sytazo.app.libs.sharedPref.SharedPrefType
import config.AppConfig
import javax.inject.Provider
import repository.MessageSource
import repository.RoomSource
import repository.UserSource
import app.services.BillingManager
import app.messenger.MessengerService
import com.sytazo.app.global.RealTimeService
import app.services.ServerTimeStamp

/**
 * Each parameter is a provider for one dependency, and the names do not always match the builder
 * properties they feed: config feeds remoteConfig, and realTimeServiceType, messengerServiceType,
 * iapServiceType, serverTimeStampType and analyticsType feed properties without the Type suffix.
 */
class AppServicesFactory(
  private val messengerServices: Provider<ActivityCommentSource>,
  private val ioServices: Provider<StreamSource>,
  private val httpUsersServices: Provider<UserRepository>,
  private val httpFriendsServices: Provider<FollowRepository>,
  private val apiEventServices: Provider<EventRepository>,
  private val apiCampaignServices: Provider<SessionRepository>,
  private val apiPlaceServices: Provider<LocationRepository>,
  private val apiMessengerService: Provider<RoomRepository>,
  private val apiAbuseServices: Provider<ReportRepository>,
  private val apiPayServices: Provider<BillingRepository>,
  private val unsplashClientType: Provider<NotificationRepository>,
  private val store: Provider<ActionReducer>,
  private val sharedPrefType: Provider<SharedPrefType>,
  private val userDataSource: Provider<UserSource>,
  private val roomDataSource: Provider<RoomSource>,
  private val messageDataSource: Provider<MessageSource>,
  private val config: Provider<AppConfig>,
  private val currentUser: Provider<EnvironmentConfig>,
  private val realTimeServiceType: Provider<RealTimeService>,
  private val messengerServiceType: Provider<MessengerService>,
  private val locationService: Provider<LocationTracker>,
  private val analyticsType: Provider<Analytics>,
  private val iapServiceType: Provider<BillingManager>,
  private val serverTimeStampType: Provider<ServerTimeStamp>,
  private val gson: Provider<Gson>
) : Factory<Any> {
  public override fun get(): Any {
    // Every provider is queried, in parameter-list order, before any check runs. A provider that
    // throws therefore stops construction before the missing-property message is built, and every
    // get() has already run even when a later check fails.
    val messengerServices = this.messengerServices.get()
    val ioServices = this.ioServices.get()
    val httpUsersServices = this.httpUsersServices.get()
    val httpFriendsServices = this.httpFriendsServices.get()
    val apiEventServices = this.apiEventServices.get()
    val apiCampaignServices = this.apiCampaignServices.get()
    val apiPlaceServices = this.apiPlaceServices.get()
    val apiMessengerService = this.apiMessengerService.get()
    val apiAbuseServices = this.apiAbuseServices.get()
    val apiPayServices = this.apiPayServices.get()
    val unsplashClientType = this.unsplashClientType.get()
    val store = this.store.get()
    val sharedPrefType = this.sharedPrefType.get()
    val userDataSource = this.userDataSource.get()
    val roomDataSource = this.roomDataSource.get()
    val messageDataSource = this.messageDataSource.get()
    val config = this.config.get()
    val currentUser = this.currentUser.get()
    val realTimeServiceType = this.realTimeServiceType.get()
    val messengerServiceType = this.messengerServiceType.get()
    val locationService = this.locationService.get()
    val analyticsType = this.analyticsType.get()
    val iapServiceType = this.iapServiceType.get()
    val serverTimeStampType = this.serverTimeStampType.get()
    val gson = this.gson.get()

    // The builder is only a holding area here: it is filled, inspected and read back field by
    // field, and no build method is called on it.
    val builder = AppServices.Builder()
    builder.store = store
    builder.userDataSource = userDataSource
    builder.roomDataSource = roomDataSource
    builder.messageDataSource = messageDataSource
    builder.ioServices = ioServices
    builder.messengerServices = messengerServices
    builder.httpUsersServices = httpUsersServices
    builder.httpFriendsServices = httpFriendsServices
    builder.apiEventServices = apiEventServices
    builder.apiCampaignServices = apiCampaignServices
    builder.apiPlaceServices = apiPlaceServices
    builder.apiMessengerService = apiMessengerService
    builder.apiAbuseServices = apiAbuseServices
    builder.apiPayServices = apiPayServices
    builder.unsplashClientType = unsplashClientType
    builder.sharedPrefType = sharedPrefType
    builder.remoteConfig = config
    builder.currentUser = currentUser
    builder.realTimeService = realTimeServiceType
    builder.serverTimeStamp = serverTimeStampType
    builder.messengerService = messengerServiceType
    builder.locationService = locationService
    builder.iapService = iapServiceType
    builder.analytics = analyticsType
    builder.gson = gson

    // Collects the names of all required properties that are still unset
    var missing = ""
    // Only thirteen properties are checked; the other twelve, such as ioServices, apiPayServices
    // and sharedPrefType, go to the constructor without a null check.
    if (builder.store == null) {
      missing += " store"
    }
    if (builder.remoteConfig == null) {
      missing += " remoteConfig"
    }
    if (builder.userDataSource == null) {
      missing += " userDataSource"
    }
    if (builder.roomDataSource == null) {
      missing += " roomDataSource"
    }
    if (builder.messageDataSource == null) {
      missing += " messageDataSource"
    }
    if (builder.currentUser == null) {
      missing += " currentUser"
    }
    if (builder.locationService == null) {
      missing += " locationService"
    }
    if (builder.serverTimeStamp == null) {
      missing += " serverTimeStamp"
    }
    if (builder.realTimeService == null) {
      missing += " realTimeService"
    }
    if (builder.messengerService == null) {
      missing += " messengerService"
    }
    if (builder.iapService == null) {
      missing += " iapService"
    }
    if (builder.gson == null) {
      missing += " gson"
    }
    if (builder.analytics == null) {
      missing += " analytics"
    }
    // Each missing name was appended with a leading space, so the names follow the colon in check
    // order rather than assignment order; if store and gson were both null the message is "Missing
    // required properties: store gson".
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    // Arguments are positional and follow a different order from the assignments above (ioServices
    // first, gson then analytics last), so reordering this list or the AppServices constructor
    // swaps any two values of the same type without a compile error.
    return AppServices(
        builder.ioServices, builder.messengerServices, builder.httpUsersServices, builder.httpFriendsServices,
        builder.apiEventServices, builder.apiCampaignServices, builder.apiPlaceServices,
        builder.apiMessengerService, builder.apiAbuseServices, builder.apiPayServices, builder.unsplashClientType,
        builder.sharedPrefType, builder.store, builder.remoteConfig, builder.userDataSource, builder.roomDataSource,
        builder.messageDataSource, builder.currentUser, builder.locationService, builder.serverTimeStamp,
        builder.realTimeService, builder.messengerService, builder.iapService, builder.gson, builder.analytics
    )
  }
}
