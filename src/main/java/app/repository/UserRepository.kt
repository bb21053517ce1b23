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

/**
 * Return types mix Maybe, Observable and Completable forms; observe methods can emit repeatedly,
 * while load methods emit at most once.
 */
interface UserRepository {

    // ── Profile & identity ───────────────────────────────────────────────

    fun loadUserProfile(userId: String): MaybeSubscribeOn<*>

    /**
     * Unlike loadUserProfile, this keeps emitting as the profile changes.
     */
    fun observeUserProfile(userId: String): ObservableSubscribeOn<*>

    fun loadCurrentUser(): MaybeSubscribeOn<*>

    fun changePassword(currentPassword: String, newPassword: String): MaybeSubscribeOn<*>

    fun fetchUserDetails(userId: String): MaybeSubscribeOn<*>

    /**
     * Completion is observed on a chosen scheduler, not only subscribed on one.
     */
    fun updateUserProfile(userId: String, user: User): CompletableObserveOn

    fun observeUser(user: User): ObservableDoOnEach<*>

    fun observeCurrentUser(): ObservableDoOnEach<*>

    fun saveUser(user: User): MaybeSubscribeOn<*>

    /**
     * Sync finishes as a Completable, so any fetched data is not handed back.
     */
    fun syncUser(user: User): MaybeFlatMapCompletable<*>

    /**
     * A Maybe turned into a Single, so an empty source becomes an error rather than a quiet
     * completion.
     */
    fun refreshUser(user: User): MaybeToSingle<*>

    // ── Authentication ───────────────────────────────────────────────────

    fun clearSession(): CompletableSubscribeOn

    fun logoutUser(): CompletableSubscribeOn

    /**
     * A Completable turned into a Single, so registration emits a value on success.
     */
    fun registerUser(user: User): CompletableToSingle<*>

    fun loadUser(): MaybeSubscribeOn<*>

    /**
     * The session result is flat-mapped into a Completable, so callers see only success or
     * failure.
     */
    fun loadSession(): MaybeFlatMapCompletable<*>

    fun loadSessionToken(): MaybeSubscribeOn<*>

    // ── Password recovery ────────────────────────────────────────────────

    fun resetPassword(email: String): CompletableSubscribeOn

    /**
     * Both uuid and token are needed; argument order matters since both are Strings.
     */
    fun verifyEmail(uuid: String, token: String): CompletableSubscribeOn

    // ── Social login ─────────────────────────────────────────────────────

    fun linkSocialAccount(params: SocialLinkDto): CompletableSubscribeOn

    // ── Account deletion ─────────────────────────────────────────────────

    fun deleteUserAccount(delete: Delete): CompletableSubscribeOn

    fun cancelDeletion(): CompletableSubscribeOn

    // ── Settings & preferences ───────────────────────────────────────────

    fun updateNotificationSetting(setting: NotificationSetting): CompletableSubscribeOn

    /**
     * The value comes before the key, the reverse of the usual order, and must be Serializable.
     */
    fun saveUserPreference(value: Serializable, key: String): CompletableSubscribeOn

    /**
     * The interest ids replace or update only the given category.
     */
    fun updateUserInterests(userId: String, category: String, interestIds: List<String>): CompletableSubscribeOn

    fun updateUserLocation(user: User, location: LatLng): MaybeSubscribeOn<*>

    fun updateUsername(username: String): CompletableSubscribeOn

    /**
     * Status is a raw Int, so this signature enforces no range.
     */
    fun updateUserStatus(status: Int): CompletableSubscribeOn

    fun loadUserSettings(): MaybeMap<*, *>

    /**
     * Lookup by username returns an Observable, unlike FollowRepository's Maybe-based
     * loadUserProfile.
     */
    fun loadUserByUsername(username: String): ObservableSubscribeOn<*>

    fun loadAccount(): MaybeSubscribeOn<*>

    // ── Rooms & referrals ────────────────────────────────────────────────

    fun addUserToRoom(roomId: String, room: Room, user: User): CompletableAndThenCompletable

    /**
     * Posting a referrer code may return a value, or complete empty.
     */
    fun postReferrerCode(code: String): MaybeSubscribeOn<*>

    fun sendReferral(referral: Referral): CompletableSubscribeOn

    fun loadUsersByIds(ids: List<String>): MaybeSubscribeOn<*>
}
