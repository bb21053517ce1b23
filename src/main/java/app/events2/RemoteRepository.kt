/*
 * Implements the user repository against the remote UserApi, returning each call as an RxJava
 * stream subscribed on the IO scheduler; a few also deliver results on the Android main thread.
 * Most calls pass through adaptResponse or lift(apiOperator()) before any mapping, and several
 * hand their results to helper classes that receive this repository as owner and reach its DAOs
 * and service. Several request bodies are built as string-keyed HashMaps. The block toggles,
 * updateUser, createUserProfile and syncContacts change state when the method is called, not when
 * the returned stream is subscribed.
 */
package app.events2

import app.api.UserApi
import app.di.AppComponent
import app.repository.DeviceRegister
import app.repository.NotificationDeviceResponse
import app.repository.UserRepository
import app.state.reducer.ActionReducer
import app.util.MultiHolder
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.sytazo.app.models.Auth
import com.sytazo.app.models.Credits
import com.sytazo.app.models.Delete
import com.sytazo.app.models.Device
import com.sytazo.app.models.Flag
import com.sytazo.app.models.Referral
import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.ContactDTO
import com.sytazo.app.models.dto.SocialLinkDto
import com.sytazo.app.models.dto.toUserDto
import com.sytazo.app.models.notifications.NotificationSetting
import com.sytazo.app.models.notifications.TypedNotification
import com.sytazo.app.models.planning.Planning
import com.sytazo.app.models.referral.Rewards
import com.sytazo.app.models.room.Room
import holder.ComponentHolder as ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import session.SessionManager
import repository.PermissionSource
import repository.RoomSource
import repository.UserSource
import java.io.Serializable
import retrofit2.Response

/**
 * The DAOs are public and are reached by helpers that take this repository;
 * UserPermissionsMapper2, for instance, writes through userDao and permissionsDao.
 */
class RemoteRepository (
    gson: Gson,
    val service: UserApi,
    val permissionsDao: PermissionSource,
    val roomDao: RoomSource,
    val userDao: UserSource,
    val store: ActionReducer): MultiHolder(gson), UserRepository {
    /**
     * Emits the whole Retrofit Response, leaving status and body handling to the caller; userId
     * goes to getUser unchanged.
     */
    override fun loadUserByUsername(userId: String): Maybe<Response<User>> {
        return service.getUser(userId)
                .adaptResponse()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Unwraps the adapted response with extractData inside flatMap, then converts the payload with
     * a PlanningReviewMapper built on this repository.
     */
    override fun loadPlanning(): Maybe<Planning> {
        return service.getPlanning()
                .adaptResponse()
                .subscribeOn(Schedulers.io())
                .flatMap { it.extractData() }
                .map(PlanningReviewMapper(this))
    }

    override fun loadNotificationSettings(): Maybe<NotificationSetting> {
        return service.getNotificationSettings()
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
    }

    /**
     * The single result becomes an Observable, and AuthConsumer, built on this repository, sees
     * each Auth before downstream subscribers do.
     */
    override fun login(user: User): Observable<Auth> {
        return service.login(user)
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(AuthConsumer(this))
    }

    override fun toggleBlock(userId: String, user: User): Completable {
        // Toggles the block state locally, then syncs it with the server
        val blocked: Boolean
        // Example: with blockedUserIds [a, b] and userId a, the list becomes [b] and unblockUser
        // is sent; with userId c it becomes [a, b, c] and blockUser is sent. This happens on the
        // call itself, before subscription, and nothing here undoes it if the request fails.
        if (user.blockedUserIds.contains(userId)) {
            user.blockedUserIds.remove(userId)
            blocked = false
        } else {
            user.blockedUserIds.add(userId)
            blocked = true
        }
        // Both branches use the same threading: the request runs on IO and completion is delivered
        // on the main thread.
        return if (blocked) {
            service.blockUser(userId)
                    .adaptResponse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

        } else {
            service.unblockUser(userId)
                    .adaptResponse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun verifySocialLink(app: String, link: String): Maybe<SocialLink> {
        val params = HashMap<String, Any>().apply {
            put("platform", app)
            put("link", link)
        }
        return service.verifyLink(params)
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    override fun claimRewardLevel(userKey: Int): Completable {
        return service.claimRewardLevel(userKey)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * The session userId is read when this method is called, so a stream built before a session
     * switch still fetches the earlier user; each result then goes through UserLoginHandler.
     */
    override fun observeCurrentUser(): Observable<User> {
        return service.getUser(SessionManager.currentSession().userId)
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .toObservable()
                .doOnNext(UserLoginHandler(this))
    }

    /**
     * Uses the given coordinates with the user's own radius; unlike searchUsersAround, no userId
     * is added to the parameters.
     */
    override fun searchUsersAt(user: User, latLng: LatLng): Maybe<List<User>> {
        val params = HashMap<String, Any>().apply {
            put("latitude", latLng.latitude)
            put("longitude", latLng.longitude)
            put("radius", user.radius)
        }
        return service.searchUsers(params)
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    /**
     * Each call wraps one preference name and its value as a single Flag under the "flag" key.
     */
    override fun saveUserPreference(value: Serializable, preference: String): Completable {
        val params = HashMap<String, Any>().apply {
            put("flag", Flag(preference, value))
        }
        return service.updateFlags(params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun toggleBlockInRoom(userId: String, room: Room, currentUser: User): Completable {
        // Toggles the block state locally, then syncs it with the server
        val blocked: Boolean
        // Same toggle as toggleBlock, but done on currentUser's list; it is mutated whether or
        // not the server call succeeds.
        if (currentUser.blockedUserIds.contains(userId)) {
            currentUser.blockedUserIds.remove(userId)
            blocked = false
        } else {
            currentUser.blockedUserIds.add(userId)
            blocked = true
        }
        // andThen subscribes to the room step only after the server call completes: RoomJoinSource
        // runs after a block, RoomRecipientAdder after an unblock. If the request fails, the room
        // step is skipped.
        return if (blocked) {
            service.blockUser(userId)
                    .adaptResponse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(RoomJoinSource(room, currentUser, this, userId))
        } else {
            service.unblockUser(userId)
                    .adaptResponse()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(RoomRecipientAdder(room, currentUser, this))
        }
    }

    override fun linkSocialAccount(links: SocialLinkDto): Completable {
        val params = HashMap<String, Any>().apply {
            put("links", links)
        }
        return service.addLinks(params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun loadContacts(): Maybe<Response<List<ContactDTO>>> {
        return service.getContacts()
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun loadAccount(): Maybe<Credits> {
        return service.getCredits()
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    /**
     * Builds a nested body. Example: ids [x, y] yields {friendIds: [x, y], key:
     * "invite_to_activity", payload: {activityLink, activityId}}, with the two activity fields
     * only inside payload.
     */
    override fun inviteFriendsToActivity(activityLink: String, activityId: String, ids: List<String>): Completable {
        val users = HashMap<String, Any>()
        val payload = HashMap<String, Any>()
        users["friendIds"] = ids
        users["key"] = "invite_to_activity"
        payload["activityLink"] = activityLink
        payload["activityId"] = activityId
        users["payload"] = payload
        return service.updateDmFriends(users)
                .adaptResponse()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Fetches permissions from the server, then completes when the Completable that
     * PermissionsSaveMapper builds from them completes; an error from either step ends the stream.
     */
    override fun deleteUserAccount(): Completable {
        return service.getPermissions()
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(PermissionsSaveMapper(this))
    }

    override fun getNotifications(at: String): Maybe<List<TypedNotification>> {
        return service.getNotifications(at, 20)
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    override fun cancelDeletion(): Completable {
        return service.cancelAccountDeletion()
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun unregisterFcmToken(link: String): Completable {
        return service.unregisterFcmToken(link)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * Sets a fresh Device on the caller's user object before converting it to a DTO, so the passed
     * instance is changed even if the stream is never subscribed; the response is then handled by
     * UserPermissionsMapper.
     */
    override fun updateUser(user: User): Completable {
        user.device = Device()
        return service.updateUser(user.id, user.toUserDto())
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(UserPermissionsMapper(this))
    }

    /**
     * Unlike the other calls, the service result is returned without adaptResponse or apiOperator
     * and is only moved to the IO scheduler.
     */
    override fun confirmDeletion(delete: Delete): Completable {
        return service.deleteAccount(delete)
                .subscribeOn(Schedulers.io())
    }

    override fun markNotificationsRead(): Completable {
        return service.markNotificationsRead()
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun updateNotificationSetting(notificationSetting: NotificationSetting): Completable {
        val params = HashMap<String, Any>().apply {
            put("notifications", notificationSetting)
        }
        return service.updateNotificationSettings(params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * Sends the same request as updateUser, but the response goes to UserPermissionsMapper2, which
     * saves the user and permissions locally; once that completes, the Single succeeds with a
     * value from a UserSupplier built on the passed user, not on the server's reply.
     */
    override fun createUserProfile(user: User): Single<User> {
        user.device = Device()
        return service.updateUser(user.id, user.toUserDto())
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(UserPermissionsMapper2(this))
                .toSingle(UserSupplier(user))
    }

    override fun verifyEmail(email: String): Completable {
        val params = HashMap<String, Any>().apply {
            put("email", email)
        }
        return service.addEmails(params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * Sends the full User rather than a DTO; after UserRefreshFunction maps the result, toSingle
     * makes an empty Maybe fail with NoSuchElementException.
     */
    override fun saveUser(user: User): Single<User> {
        return service.saveUser(user.id, user)
                .lift(apiOperator())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(UserRefreshFunction(this))
                .toSingle()
    }

    override fun postReferrerCode(code: String): Maybe<User> {
        return service.getReferrer(code)
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    override fun loadRewards(): Maybe<Rewards> {
        return service.getRewards()
                .lift(apiOperator()).subscribeOn(Schedulers.io())
    }

    /**
     * Each response body is deserialized with data cast to Gson; if data holds anything else, the
     * cast throws ClassCastException, which the stream reports as an error.
     */
    override fun registerFcmToken(token: String): Observable<NotificationDeviceResponse> {
        return service.registerFcmToken(token).adaptResponse()
                .map { (data as Gson).fromJson(it.body(), NotificationDeviceResponse::class.java) }.subscribeOn(Schedulers.io())
    }

    /**
     * Parses the response the same way as registerFcmToken, but into a DeviceRegister.
     */
    override fun registerDeviceId(token: String): Observable<DeviceRegister> {
        return service.registerDeviceId(token).adaptResponse()
                .map { (data as Gson).fromJson(it.body(), DeviceRegister::class.java) }.subscribeOn(Schedulers.io())
    }

    /**
     * The last-sync date is written to preferences as soon as this method is called, before the
     * request is subscribed and whether or not it succeeds.
     */
    override fun syncContacts(contacts: List<String>): Maybe<Response<List<ContactDTO>>> {
        ((ViewUtils.appComponent as AppComponent).componentGraph.preferences).setContactLastSyncDate()
        val params = HashMap<String, Any>().apply {
            put("contacts", contacts)
        }
        return service.syncContacts(params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * Sends the activatePro request; the Completable reflects only that call.
     */
    override fun clearSession(): Completable {
        return service.activatePro()
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    /**
     * activityKey is passed to redeemCredits as a separate argument, while activityId travels in
     * the body map.
     */
    override fun resetPassword(activityKey: String, activityId: String): Completable {
        val params = HashMap<String, Any>().apply {
            put("activityId", activityId)
        }
        return service.redeemCredits(activityKey, params)
                .adaptResponse().subscribeOn(Schedulers.io())
    }

    override fun applyReferral(referral: Referral): Completable {
        return service.createReferral(referral)
                .adaptResponse()
                .subscribeOn(Schedulers.io())
    }

    override fun searchUsersAround(user: User):Maybe<List<User>> {
        val params = HashMap<String, Any>().apply {
            put("latitude", user.location.latitude)
            put("longitude", user.location.longitude)
            put("radius", user.radius)
            // Coordinates come from the user's stored location, and the session UID is added here,
            // which searchUsersAt does not send.
            put("userId", SessionManager.getUserUID())
        }
        return service.searchUsers(params).lift(apiOperator()).subscribeOn(Schedulers.io())
    }
}
