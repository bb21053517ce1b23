/*
 * Bundles the app's repositories, data sources, services, store, config, Gson and analytics into
 * one object and serves them through the accessor methods it overrides from AppComponentAccessors.
 * The constructor fixes all 25 components once, and each accessor hands back the matching field
 * unchanged. equals, hashCode and toString are all built from those same 25 fields, taken in
 * declaration order. equals reads the other side only through the accessor methods, so the other
 * object does not have to be an Environment. The nested Builder has one mutable public slot per
 * component, with the same names and types as the fields.
 */
package app.di;

import com.google.gson.Gson;
import com.sytazo.app.libs.sharedPref.SharedPrefType;

import analytics.Analytics;
import app.messenger.EnvironmentConfig;
import app.messenger.LocationTracker;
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
import app.messenger.MessengerService;
import com.sytazo.app.global.RealTimeService;
import app.services.ServerTimeStamp;
import app.state.reducer.ActionReducer;
import app.stream.ActivityCommentSource;
import app.stream.StreamSource;
import config.AppConfig;
import repository.MessageSource;
import repository.RoomSource;
import repository.UserSource;

public final class Environment extends AppComponentAccessors {

    /**
     * All 25 fields are final and public and are assigned only in the constructor, so an
     * Environment never changes which components it holds; reading a field directly or calling its
     * accessor gives the same reference.
     */
    public final StreamSource ioServices;
    public final ActivityCommentSource firebaseMessengerService;
    public final UserRepository apiUsersServices;
    public final FollowRepository apiFriendsServices;
    public final EventRepository apiEventsServices;
    public final SessionRepository apiCampaignServices;
    public final LocationRepository apiPlaceServices;
    public final RoomRepository apiMessengerServices;
    public final ReportRepository apiAbuseServices;
    public final BillingRepository apiPayServices;
    public final NotificationRepository unsplashService;
    public final SharedPrefType sharedPref;
    public final ActionReducer store;
    public final AppConfig remoteConfig;
    public final UserSource userDataSource;
    public final RoomSource roomDataSource;
    public final MessageSource messageDataSource;
    public final EnvironmentConfig currentUser;
    public final LocationTracker locationService;
    public final ServerTimeStamp serverTimeStamp;
    public final RealTimeService realTimeService;
    public final MessengerService messengerService;
    public final BillingManager iapService;
    public final Gson gson;
    public final Analytics analytics;

    // region Constructor
    public Environment(
            StreamSource ioServices,
            ActivityCommentSource firebaseMessengerService,
            UserRepository apiUsersServices,
            FollowRepository apiFriendsServices,
            EventRepository apiEventsServices,
            SessionRepository apiCampaignServices,
            LocationRepository apiPlaceServices,
            RoomRepository apiMessengerServices,
            ReportRepository apiAbuseServices,
            BillingRepository apiPayServices,
            NotificationRepository unsplashService,
            SharedPrefType sharedPref,
            ActionReducer store,
            AppConfig remoteConfig,
            UserSource userDataSource,
            RoomSource roomDataSource,
            MessageSource messageDataSource,
            EnvironmentConfig currentUser,
            LocationTracker locationService,
            ServerTimeStamp serverTimeStamp,
            RealTimeService realTimeService,
            MessengerService messengerService,
            BillingManager iapService,
            Gson gson,
            Analytics analytics
    ) {
        // Each argument is stored as given, in parameter order, with no validation. A null
        // argument is kept as null and only shows up later, when equals or hashCode calls a method
        // on that field and throws NullPointerException.
        this.ioServices = ioServices;
        this.firebaseMessengerService = firebaseMessengerService;
        this.apiUsersServices = apiUsersServices;
        this.apiFriendsServices = apiFriendsServices;
        this.apiEventsServices = apiEventsServices;
        this.apiCampaignServices = apiCampaignServices;
        this.apiPlaceServices = apiPlaceServices;
        this.apiMessengerServices = apiMessengerServices;
        this.apiAbuseServices = apiAbuseServices;
        this.apiPayServices = apiPayServices;
        this.unsplashService = unsplashService;
        this.sharedPref = sharedPref;
        this.store = store;
        this.remoteConfig = remoteConfig;
        this.userDataSource = userDataSource;
        this.roomDataSource = roomDataSource;
        this.messageDataSource = messageDataSource;
        this.currentUser = currentUser;
        this.locationService = locationService;
        this.serverTimeStamp = serverTimeStamp;
        this.realTimeService = realTimeService;
        this.messengerService = messengerService;
        this.iapService = iapService;
        this.gson = gson;
        this.analytics = analytics;
    }
    // endregion

    // region Accessors
    @Override
    public Analytics analytics() {
        // Every accessor returns the field set in the constructor, with no copying and no lazy
        // creation, so repeated calls return the same object.
        return analytics;
    }

    @Override
    public ReportRepository apiAbuseServices() {
        return apiAbuseServices;
    }

    @Override
    public SessionRepository apiCampaignServices() {
        return apiCampaignServices;
    }

    @Override
    public EventRepository apiEventsServices() {
        return apiEventsServices;
    }

    @Override
    public FollowRepository apiFriendsServices() {
        return apiFriendsServices;
    }

    @Override
    public RoomRepository apiMessengerServices() {
        return apiMessengerServices;
    }

    @Override
    public BillingRepository apiPayServices() {
        return apiPayServices;
    }

    @Override
    public LocationRepository apiPlaceServices() {
        return apiPlaceServices;
    }

    @Override
    public UserRepository apiUsersServices() {
        return apiUsersServices;
    }

    @Override
    public EnvironmentConfig currentUser() {
        return currentUser;
    }

    @Override
    public ActivityCommentSource firebaseMessengerService() {
        return firebaseMessengerService;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public BillingManager iapService() {
        return iapService;
    }

    @Override
    public StreamSource ioServices() {
        return ioServices;
    }

    @Override
    public LocationTracker locationService() {
        return locationService;
    }

    @Override
    public MessageSource messageDataSource() {
        return messageDataSource;
    }

    @Override
    public MessengerService messengerService() {
        return messengerService;
    }

    @Override
    public RealTimeService realTimeService() {
        return realTimeService;
    }

    @Override
    public AppConfig remoteConfig() {
        return remoteConfig;
    }

    @Override
    public RoomSource roomDataSource() {
        return roomDataSource;
    }

    @Override
    public ServerTimeStamp serverTimeStamp() {
        return serverTimeStamp;
    }

    @Override
    public SharedPrefType sharedPref() {
        return sharedPref;
    }

    @Override
    public ActionReducer store() {
        return store;
    }

    @Override
    public NotificationRepository unsplashService() {
        return unsplashService;
    }

    @Override
    public UserSource userDataSource() {
        return userDataSource;
    }
    // endregion

    @Override
    public boolean equals(Object o) {
        // A call with the same reference returns true at once and skips the 25 component
        // comparisons.
        if (o == this) {
            return true;
        }
        // Any AppComponentAccessors qualifies, not only an Environment, so another subclass that
        // holds equal components compares equal. A null argument fails instanceof and ends at the
        // final false.
        if (o instanceof AppComponentAccessors) {
            AppComponentAccessors that = (AppComponentAccessors) o;
            // Each component is compared with its own equals, in declaration order, and the &&
            // chain stops at the first mismatch. A component type that does not override equals
            // compares by identity, so for those components the two objects must hold the very
            // same instance.
            return ioServices.equals(that.ioServices())
                    && firebaseMessengerService.equals(that.firebaseMessengerService())
                    && apiUsersServices.equals(that.apiUsersServices())
                    && apiFriendsServices.equals(that.apiFriendsServices())
                    && apiEventsServices.equals(that.apiEventsServices())
                    && apiCampaignServices.equals(that.apiCampaignServices())
                    && apiPlaceServices.equals(that.apiPlaceServices())
                    && apiMessengerServices.equals(that.apiMessengerServices())
                    && apiAbuseServices.equals(that.apiAbuseServices())
                    && apiPayServices.equals(that.apiPayServices())
                    && unsplashService.equals(that.unsplashService())
                    && sharedPref.equals(that.sharedPref())
                    && store.equals(that.store())
                    && remoteConfig.equals(that.remoteConfig())
                    && userDataSource.equals(that.userDataSource())
                    && roomDataSource.equals(that.roomDataSource())
                    && messageDataSource.equals(that.messageDataSource())
                    && currentUser.equals(that.currentUser())
                    && locationService.equals(that.locationService())
                    && serverTimeStamp.equals(that.serverTimeStamp())
                    && realTimeService.equals(that.realTimeService())
                    && messengerService.equals(that.messengerService())
                    && iapService.equals(that.iapService())
                    && gson.equals(that.gson())
                    && analytics.equals(that.analytics());
        }
        // Reached for null and for any object that is not an AppComponentAccessors.
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is seeded with 1. For each field, the running value is multiplied by 1000003
        // and then XORed with that field's hash, so the order of the fields changes the result.
        // Example: if ioServices hashes to 5, h goes from 1 to 1000003 and then to 1000003 ^ 5 =
        // 1000006 before the next multiply. The products overflow and wrap around under Java int
        // arithmetic, which never throws.
        int h = 1;
        h *= 1000003;
        h ^= ioServices.hashCode();
        h *= 1000003;
        h ^= firebaseMessengerService.hashCode();
        h *= 1000003;
        h ^= apiUsersServices.hashCode();
        h *= 1000003;
        h ^= apiFriendsServices.hashCode();
        h *= 1000003;
        h ^= apiEventsServices.hashCode();
        h *= 1000003;
        h ^= apiCampaignServices.hashCode();
        h *= 1000003;
        h ^= apiPlaceServices.hashCode();
        h *= 1000003;
        h ^= apiMessengerServices.hashCode();
        h *= 1000003;
        h ^= apiAbuseServices.hashCode();
        h *= 1000003;
        h ^= apiPayServices.hashCode();
        h *= 1000003;
        h ^= unsplashService.hashCode();
        h *= 1000003;
        h ^= sharedPref.hashCode();
        h *= 1000003;
        h ^= store.hashCode();
        h *= 1000003;
        h ^= remoteConfig.hashCode();
        h *= 1000003;
        h ^= userDataSource.hashCode();
        h *= 1000003;
        h ^= roomDataSource.hashCode();
        h *= 1000003;
        h ^= messageDataSource.hashCode();
        h *= 1000003;
        h ^= currentUser.hashCode();
        h *= 1000003;
        h ^= locationService.hashCode();
        h *= 1000003;
        h ^= serverTimeStamp.hashCode();
        h *= 1000003;
        h ^= realTimeService.hashCode();
        h *= 1000003;
        h ^= messengerService.hashCode();
        h *= 1000003;
        h ^= iapService.hashCode();
        h *= 1000003;
        h ^= gson.hashCode();
        h *= 1000003;
        h ^= analytics.hashCode();
        // The fields are folded in the same order that equals compares them, so two Environments
        // that are equal field by field always get the same hash.
        return h;
    }

    @Override
    public String toString() {
        // Lists all 25 components as name=value pairs in declaration order, using each component's
        // own toString. String concatenation prints a null field as null instead of throwing. The
        // length and content of the result depend entirely on what each component prints.
        return "Environment{ioServices=" + ioServices + ", firebaseMessengerService=" + firebaseMessengerService
                + ", apiUsersServices=" + apiUsersServices + ", apiFriendsServices=" + apiFriendsServices
                + ", apiEventsServices=" + apiEventsServices + ", apiCampaignServices=" + apiCampaignServices
                + ", apiPlaceServices=" + apiPlaceServices + ", apiMessengerServices=" + apiMessengerServices
                + ", apiAbuseServices=" + apiAbuseServices + ", apiPayServices=" + apiPayServices
                + ", unsplashService=" + unsplashService + ", sharedPref=" + sharedPref + ", store=" + store
                + ", remoteConfig=" + remoteConfig + ", userDataSource=" + userDataSource
                + ", roomDataSource=" + roomDataSource + ", messageDataSource=" + messageDataSource
                + ", currentUser=" + currentUser + ", locationService=" + locationService
                + ", serverTimeStamp=" + serverTimeStamp + ", realTimeService=" + realTimeService
                + ", messengerService=" + messengerService + ", iapService=" + iapService + ", gson=" + gson
                + ", analytics=" + analytics + "}";
    }

    /**
     * Mirrors every Environment field as a public, non-final slot with the same name and type, and
     * extends AppComponentAccessors.Builder. Nothing here validates, defaults or copies the
     * values, so any slot left unset stays null.
     */
    public static final class Builder extends AppComponentAccessors.Builder {
        public StreamSource ioServices;
        public ActivityCommentSource firebaseMessengerService;
        public UserRepository apiUsersServices;
        public FollowRepository apiFriendsServices;
        public EventRepository apiEventsServices;
        public SessionRepository apiCampaignServices;
        public LocationRepository apiPlaceServices;
        public RoomRepository apiMessengerServices;
        public ReportRepository apiAbuseServices;
        public BillingRepository apiPayServices;
        public NotificationRepository unsplashService;
        public SharedPrefType sharedPref;
        public ActionReducer store;
        public AppConfig remoteConfig;
        public UserSource userDataSource;
        public RoomSource roomDataSource;
        public MessageSource messageDataSource;
        public EnvironmentConfig currentUser;
        public LocationTracker locationService;
        public ServerTimeStamp serverTimeStamp;
        public RealTimeService realTimeService;
        public MessengerService messengerService;
        public BillingManager iapService;
        public Gson gson;
        public Analytics analytics;
    }
}
