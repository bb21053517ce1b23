/*
 * Gives every ViewModel one set of app-wide dependencies. Twenty-five abstract slots carry the
 * real objects, and every other method is a concrete forward to one slot, chosen by its return
 * type. Many names, such as session(), getUserManager() and state(), therefore reach the same
 * slot. Four methods instead build a new wrapper on each call: getDataSource(),
 * getChatRepository(), appConfig() and settings(). Every alias resolves through its slot on each
 * call, so an implementation only overrides the slots, and a change to a slot's object shows
 * through all of its aliases.
 */
package app.di;

import com.google.gson.Gson;
import com.sytazo.app.global.RealTimeService;
import com.sytazo.app.libs.sharedPref.SharedPrefType;

import analytics.Analytics;
import app.messenger.EnvironmentConfig;
import app.messenger.LocationTracker;
import app.messenger.MessengerService;
import app.repository.BillingRepository;
import app.repository.EventRepository;
import app.repository.FollowRepository;
import app.repository.LocationRepository;
import app.repository.NotificationRepository;
import app.repository.ReportRepository;
import app.repository.RoomRepository;
import app.repository.SessionRepository;
import app.repository.UserRepository;
import app.services.BillingManager;
import app.services.ServerTimeStamp;
import app.state.reducer.ActionReducer;
import app.stream.ActivityCommentSource;
import app.stream.StreamSource;
import config.AppConfig;
import repository.MessageSource;
import repository.RoomSource;
import repository.UserSource;

/**
 * The app-wide dependencies as every ViewModel receives them. The 25 slots are abstract and
 * {@link Environment} holds them; the other accessors are the names the callers use for those same
 * slots, each handing out the slot whose type the caller uses it as.
 */
public abstract class AppComponentAccessors {

    // region The 25 slots, in Environment's field order
    public abstract StreamSource ioServices();

    /**
     * Also handed out as eventListeners() and commentBus().
     */
    public abstract ActivityCommentSource firebaseMessengerService();

    /**
     * The user API; the ten aliases of the user API region return it, and getDataSource() wraps
     * it.
     */
    public abstract UserRepository apiUsersServices();

    /**
     * Returned by followRepository(), chatRepository() and getBlockUserSource();
     * getChatRepository() wraps it in a new FollowSource.
     */
    public abstract FollowRepository apiFriendsServices();

    /**
     * Returned unchanged by the eight aliases of the event API region, sparkRepository() among
     * them.
     */
    public abstract EventRepository apiEventsServices();

    /**
     * Reached as campaignRepository().
     */
    public abstract SessionRepository apiCampaignServices();

    /**
     * Reached as getNotificationRepository().
     */
    public abstract LocationRepository apiPlaceServices();

    /**
     * Reached as roomRepository() and getBlockRepository().
     */
    public abstract RoomRepository apiMessengerServices();

    /**
     * Reached as reportRepository().
     */
    public abstract ReportRepository apiAbuseServices();

    /**
     * Reached as getReportRepository(), billingRepository() and supportUsRepository().
     */
    public abstract BillingRepository apiPayServices();

    public abstract NotificationRepository unsplashService();

    /**
     * Backs the twelve preference aliases and, together with remoteConfig(), every AppSettings
     * built by appConfig() and settings().
     */
    public abstract SharedPrefType sharedPref();

    /**
     * Returned by the eight aliases of the store region.
     */
    public abstract ActionReducer store();

    /**
     * Returned by seven aliases, and paired with sharedPref() in every AppSettings.
     */
    public abstract AppConfig remoteConfig();

    /**
     * Reached as userSource(), userStore() and currentUserStore(); AppComponent.userStore() calls
     * through here.
     */
    public abstract UserSource userDataSource();

    /**
     * Reached as roomSource(), getRoomDataSource() and roomStore().
     */
    public abstract RoomSource roomDataSource();

    /**
     * Reached as getUserStorage().
     */
    public abstract MessageSource messageDataSource();

    /**
     * Every method of the signed-in user region forwards here, including userSession(), which
     * AppComponent's default userSession() calls.
     */
    public abstract EnvironmentConfig currentUser();

    /**
     * Reached as locationProvider().
     */
    public abstract LocationTracker locationService();

    /**
     * Reached as getRemoteSettings(), clock() and getClock().
     */
    public abstract ServerTimeStamp serverTimeStamp();

    /**
     * Reached under eight names, among them notificationRepository(), profileRepository(),
     * getBillingManager() and wallet().
     */
    public abstract RealTimeService realTimeService();

    public abstract MessengerService messengerService();

    /**
     * Reached as billing(), billingManager() and getSupportUsHandler().
     */
    public abstract BillingManager iapService();

    /**
     * Also handed out as jsonParser().
     */
    public abstract Gson gson();

    /**
     * Seven aliases forward here, shareTracker() among them.
     */
    public abstract Analytics analytics();
    // endregion

    // region The user API (apiUsersServices)
    public UserRepository userRepository() {
        // Each method in this region returns whatever apiUsersServices() returns, except
        // getDataSource(), which wraps it.
        return apiUsersServices();
    }

    public UserRepository getUserRepository() {
        return apiUsersServices();
    }

    public UserRepository authRepository() {
        return apiUsersServices();
    }

    public UserRepository locationRepository() {
        return apiUsersServices();
    }

    public UserRepository getLocationRepository() {
        return apiUsersServices();
    }

    /**
     * Builds a new UserDataSource on every call, so two calls give two wrappers over the one user
     * API slot.
     */
    public UserDataSource getDataSource() {
        return new UserDataSource(apiUsersServices());
    }

    public UserRepository userApi() {
        return apiUsersServices();
    }

    public UserRepository getOnboardingManager() {
        return apiUsersServices();
    }

    public UserRepository getPreferenceStorage() {
        return apiUsersServices();
    }

    public UserRepository getUserService() {
        return apiUsersServices();
    }

    /** The profile picture upload (UserRepository.uploadImage, over ioServices()). */
    public UserRepository getMediaRepository() {
        return apiUsersServices();
    }
    // endregion

    // region The event API (apiEventsServices)
    public EventRepository apiClient() {
        return apiEventsServices();
    }

    public EventRepository getApiClient() {
        return apiEventsServices();
    }

    public EventRepository matchRepository() {
        return apiEventsServices();
    }

    public EventRepository getMatchRepository() {
        return apiEventsServices();
    }

    public EventRepository eventRepository() {
        return apiEventsServices();
    }

    public EventRepository getEventRepository() {
        return apiEventsServices();
    }

    public EventRepository getHomeRepository() {
        return apiEventsServices();
    }

    public EventRepository sparkRepository() {
        return apiEventsServices();
    }
    // endregion

    // region Friends and follows (apiFriendsServices)
    public FollowRepository followRepository() {
        return apiFriendsServices();
    }

    public FollowRepository chatRepository() {
        return apiFriendsServices();
    }

    /**
     * Builds a new FollowSource around the friends API on each call instead of keeping one.
     */
    public FollowSource getChatRepository() {
        return new FollowSource(apiFriendsServices());
    }

    public FollowRepository getBlockUserSource() {
        return apiFriendsServices();
    }
    // endregion

    // region Campaigns, places, rooms, reports, payments, notifications
    public SessionRepository campaignRepository() {
        return apiCampaignServices();
    }

    /**
     * Returns apiPlaceServices(), the places slot, as its LocationRepository type shows.
     */
    public LocationRepository getNotificationRepository() {
        return apiPlaceServices();
    }

    public RoomRepository roomRepository() {
        return apiMessengerServices();
    }

    public RoomRepository getBlockRepository() {
        return apiMessengerServices();
    }

    public ReportRepository reportRepository() {
        return apiAbuseServices();
    }

    /**
     * Returns apiPayServices(), the same BillingRepository slot that billingRepository() returns.
     */
    public BillingRepository getReportRepository() {
        return apiPayServices();
    }

    public BillingRepository billingRepository() {
        return apiPayServices();
    }

    public BillingRepository supportUsRepository() {
        return apiPayServices();
    }

    /** The notification centre's unread count (RealTimeService), which it clears on leaving. */
    public RealTimeService notificationRepository() {
        return realTimeService();
    }
    // endregion

    // region Shared preferences (sharedPref)
    public SharedPrefType getSharedPreferences() {
        // All twelve names in this region return sharedPref(), so each one reaches whatever object
        // that slot holds.
        return sharedPref();
    }

    public SharedPrefType sharedPreferences() {
        return sharedPref();
    }

    public SharedPrefType sharedPrefType() {
        return sharedPref();
    }

    public SharedPrefType preferences() {
        return sharedPref();
    }

    public SharedPrefType getPreferences() {
        return sharedPref();
    }

    public SharedPrefType account() {
        return sharedPref();
    }

    public SharedPrefType getLocalCache() {
        return sharedPref();
    }

    public SharedPrefType getMapManager() {
        return sharedPref();
    }

    /**
     * AppComponent.filterSettings() reaches the preferences through this method.
     */
    public SharedPrefType filterSettings() {
        return sharedPref();
    }

    public SharedPrefType referralStore() {
        return sharedPref();
    }

    public SharedPrefType appSettings() {
        return sharedPref();
    }

    public SharedPrefType idempotencyKeyProvider() {
        return sharedPref();
    }
    // endregion

    // region The store (store)
    public ActionReducer getStoreRepository() {
        // Eight names, one slot: each returns store() unchanged.
        return store();
    }

    public ActionReducer stateStore() {
        return store();
    }

    public ActionReducer reducer() {
        return store();
    }

    public ActionReducer getSyncStatus() {
        return store();
    }

    public ActionReducer getPositionStore() {
        return store();
    }

    public ActionReducer getEventBus() {
        return store();
    }

    public ActionReducer eventBus() {
        return store();
    }

    public ActionReducer useCase() {
        return store();
    }
    // endregion

    // region Remote config, local sources, clock
    public AppConfig getCriteriaRepository() {
        return remoteConfig();
    }

    /**
     * Builds a new AppSettings from remoteConfig() and sharedPref() on every call, as settings()
     * does, so separate calls give distinct objects over the same two slots.
     */
    public AppSettings appConfig() {
        return new AppSettings(remoteConfig(), sharedPref());
    }

    public AppConfig premiumConfig() {
        return remoteConfig();
    }

    public AppSettings settings() {
        return new AppSettings(remoteConfig(), sharedPref());
    }

    /**
     * Goes through settings(), so a subclass that overrides settings() changes this result too.
     */
    public AppSettings getSettings() {
        return settings();
    }

    public UserSource userSource() {
        return userDataSource();
    }

    /**
     * AppComponent.userStore() resolves here.
     */
    public UserSource userStore() {
        return userDataSource();
    }

    public UserSource currentUserStore() {
        return userDataSource();
    }

    public RoomSource roomSource() {
        return roomDataSource();
    }

    public RoomSource getRoomDataSource() {
        return roomDataSource();
    }

    public MessageSource getUserStorage() {
        return messageDataSource();
    }

    public ServerTimeStamp getRemoteSettings() {
        return serverTimeStamp();
    }

    public ActivityCommentSource eventListeners() {
        return firebaseMessengerService();
    }

    public AppConfig getRadiusRange() {
        return remoteConfig();
    }

    public AppConfig featureFlags() {
        return remoteConfig();
    }

    public AppConfig getBoosterSettings() {
        return remoteConfig();
    }

    public RoomSource roomStore() {
        return roomDataSource();
    }

    public ServerTimeStamp clock() {
        return serverTimeStamp();
    }

    public ServerTimeStamp getClock() {
        return serverTimeStamp();
    }

    public ActivityCommentSource commentBus() {
        return firebaseMessengerService();
    }

    public Gson jsonParser() {
        return gson();
    }
    // endregion

    // region The signed-in user (currentUser)
    public EnvironmentConfig getCurrentUser() {
        return currentUser();
    }

    public EnvironmentConfig session() {
        return currentUser();
    }

    public EnvironmentConfig getSession() {
        return currentUser();
    }

    public EnvironmentConfig sessionManager() {
        return currentUser();
    }

    public EnvironmentConfig getUserSession() {
        return currentUser();
    }

    public EnvironmentConfig getUserManager() {
        return currentUser();
    }

    public EnvironmentConfig getAccountState() {
        return currentUser();
    }

    public EnvironmentConfig getUserStore() {
        return currentUser();
    }

    public EnvironmentConfig getProfileRepository() {
        return currentUser();
    }

    public EnvironmentConfig environment() {
        return currentUser();
    }

    public EnvironmentConfig getEnvironment() {
        return currentUser();
    }

    public EnvironmentConfig environmentConfig() {
        return currentUser();
    }

    public EnvironmentConfig authState() {
        return currentUser();
    }

    public EnvironmentConfig userManager() {
        return currentUser();
    }

    public EnvironmentConfig getUserState() {
        return currentUser();
    }

    public EnvironmentConfig getSessionStore() {
        return currentUser();
    }

    public EnvironmentConfig selfRepository() {
        return currentUser();
    }

    /**
     * AppComponent's default userSession() reaches currentUser() through this method.
     */
    public EnvironmentConfig userSession() {
        return currentUser();
    }

    public EnvironmentConfig getSessionState() {
        return currentUser();
    }

    public EnvironmentConfig currentSession() {
        return currentUser();
    }

    public EnvironmentConfig state() {
        return currentUser();
    }
    // endregion

    // region Location, real-time listeners, billing, analytics
    public LocationTracker locationProvider() {
        return locationService();
    }

    /**
     * All eight RealTimeService aliases, notificationRepository() among them, return the one
     * realTimeService() slot.
     */
    public RealTimeService profileRepository() {
        return realTimeService();
    }

    public RealTimeService getDeviceRepository() {
        return realTimeService();
    }

    public RealTimeService getBillingManager() {
        return realTimeService();
    }

    public RealTimeService wallet() {
        return realTimeService();
    }

    public BillingManager billing() {
        return iapService();
    }

    public BillingManager billingManager() {
        return iapService();
    }

    public BillingManager getSupportUsHandler() {
        return iapService();
    }

    /**
     * The analytics aliases here and in the share tracking region all return analytics()
     * unchanged.
     */
    public Analytics getAnalytics() {
        return analytics();
    }

    public Analytics getSettingsRepository() {
        return analytics();
    }

    public Analytics settingsRepository() {
        return analytics();
    }

    public RealTimeService getProfileService() {
        return realTimeService();
    }

    public RealTimeService userWorkManager() {
        return realTimeService();
    }

    public RealTimeService eventWorkManager() {
        return realTimeService();
    }

    public Analytics getAnalyticsManager() {
        return analytics();
    }

    public Analytics getTracker() {
        return analytics();
    }

    public Analytics tracker() {
        return analytics();
    }
    // endregion

    /** Base of Environment.Builder: one mutable staging field per slot lives in the subclass. */
    public abstract static class Builder {
    }

    // region Share tracking (analytics)
    public Analytics shareTracker() {
        // Returns the analytics() slot, the same one the analytics aliases above hand out.
        return analytics();
    }
    // endregion
}
