package app.repository

import com.google.android.gms.maps.model.LatLng
import com.sytazo.app.models.Delete
import com.sytazo.app.models.Referral
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.SocialLinkDto
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.models.room.Room
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn
import java.io.Serializable
import com.sytazo.app.models.Auth
import com.sytazo.app.models.Credits
import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.dto.ContactDTO
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.models.referral.Rewards
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Return types mix Maybe, Observable and Completable forms; observe methods can emit repeatedly,
 * while load methods emit at most once.
 */
interface UserRepository {

    // ── Profile & identity ───────────────────────────────────────────────

    fun loadNotificationSettings(): Maybe<NotificationSetting>

    /**
     * Unlike loadUserProfile, this keeps emitting as the profile changes.
     */
    fun createUserProfile(user: User): Single<User>

    fun loadPlanning(): Maybe<Planning>

    fun verifySocialLink(app: String, link: String): Maybe<SocialLink>

    fun saveUser(user: User): Single<User>

    /**
     * Completion is observed on a chosen scheduler, not only subscribed on one.
     */
    fun toggleBlock(userId: String, user: User): Completable

    fun registerFcmToken(token: String): Observable<NotificationDeviceResponse>

    fun observeCurrentUser(): Observable<User>

    fun searchUsersAround(user: User): Maybe<List<User>>

    /**
     * Sync finishes as a Completable, so any fetched data is not handed back.
     */
    fun toggleBlockInRoom(userId: String, room: Room, currentUser: User): Completable

    /**
     * A Maybe turned into a Single, so an empty source becomes an error rather than a quiet
     * completion.
     */
    fun updateUser(user: User): Completable

    // ── Authentication ───────────────────────────────────────────────────

    fun clearSession(): Completable

    fun markNotificationsRead(): Completable

    /**
     * A Completable turned into a Single, so registration emits a value on success.
     */
    fun unregisterFcmToken(link: String): Completable

    fun claimRewardLevel(userKey: Int): Completable

    /**
     * The session result is flat-mapped into a Completable, so callers see only success or
     * failure.
     */
    fun loadRewards(): Maybe<Rewards>

    fun loadContacts(): Maybe<Response<List<ContactDTO>>>

    // ── Password recovery ────────────────────────────────────────────────

    fun resetPassword(activityKey: String, activityId: String): Completable

    /**
     * Both uuid and token are needed; argument order matters since both are Strings.
     */
    fun verifyEmail(email: String): Completable

    // ── Social login ─────────────────────────────────────────────────────

    fun linkSocialAccount(links: SocialLinkDto): Completable

    // ── Account deletion ─────────────────────────────────────────────────

    fun deleteUserAccount(): Completable

    fun cancelDeletion(): Completable

    // ── Settings & preferences ───────────────────────────────────────────

    fun updateNotificationSetting(notificationSetting: NotificationSetting): Completable

    /**
     * The value comes before the key, the reverse of the usual order, and must be Serializable.
     */
    fun saveUserPreference(value: Serializable, preference: String): Completable

    /**
     * The interest ids replace or update only the given category.
     */
    fun inviteFriendsToActivity(activityLink: String, activityId: String, ids: List<String>): Completable

    fun searchUsersAt(user: User, latLng: LatLng): Maybe<List<User>>

    fun login(user: User): Observable<Auth>

    /**
     * Status is a raw Int, so this signature enforces no range.
     */
    fun getNotifications(at: String): Maybe<List<TypedNotification>>

    fun registerDeviceId(token: String): Observable<DeviceRegister>

    /**
     * Lookup by username returns an Observable, unlike FollowRepository's Maybe-based
     * loadUserProfile.
     */
    fun loadUserByUsername(userId: String): Maybe<Response<User>>

    fun loadAccount(): Maybe<Credits>

    // ── Rooms & referrals ────────────────────────────────────────────────

    fun applyReferral(referral: Referral): Completable

    /**
     * Posting a referrer code may return a value, or complete empty.
     */
    fun postReferrerCode(code: String): Maybe<User>

    fun confirmDeletion(delete: Delete): Completable

    fun syncContacts(contacts: List<String>): Maybe<Response<List<ContactDTO>>>

    // ── Under the names the screens call ─────────────────────────────────

    /** The signed-in user from the server (GET users/{id}), saved locally on the way. */
    fun fetchCurrentUser(): Observable<User> = observeCurrentUser()

    /** The signed-in user from the server, for the splash screen's check (the same as fetchCurrentUser). */
    fun fetchUser(): Observable<User> = fetchCurrentUser()

    /**
     * Before the onboarding screens open (from the splash screen): reads the signed-in user again,
     * as MainViewModel refreshes the profile before it moves to onboarding. A failure is logged.
     */
    fun startOnboarding() {
        refresh().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe({}, { e -> logging.Logger.logError(e) })
    }

    /** Attaches the email the magic link was sent to (POST me/emails). */
    fun signInWithMagicLink(email: String): Completable = verifyEmail(email)

    /** GET me/credits */
    fun loadCredits(): Maybe<Credits> = loadAccount()

    /** Stores a user as the realtime listener received it in the local database. */
    fun save(user: User) {
        (holder.ComponentHolder.component as app.di.AppComponent).componentGraph().userDataSource().setUser(user)
    }

    /** One flag of the user (POST me/flags). */
    fun updateFlag(value: Serializable, preference: String): Completable = saveUserPreference(value, preference)

    /** The signed-in user as the environment holds it; null before the first load. */
    val currentUser: User?
        get() = (holder.ComponentHolder.component as app.di.AppComponent).componentGraph().currentUser().currentUser

    val userSingle: User?
        get() = currentUser

    /** Reads the signed-in user from the server again (GET users/{id}), saved locally on the way. */
    fun refresh(): Completable = observeCurrentUser().ignoreElements()

    /** Sends the changed user (radius, location...) to the server (POST users/{id}); the answer is stored locally. */
    fun syncUser(user: User): Completable = saveUser(user).ignoreElement()

    /**
     * Uploads the picked profile picture to Firebase Storage through the component's media source
     * (ioServices().watch) and emits its download URL.
     */
    @Suppress("UNCHECKED_CAST")
    fun uploadImage(uri: android.net.Uri): Observable<String> =
        (holder.ComponentHolder.component as app.di.AppComponent).componentGraph().ioServices().watch(uri) as Observable<String>
}
