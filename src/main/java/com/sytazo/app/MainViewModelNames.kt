/*
 * Maps the names the main view model calls onto members its collaborators actually declare. Most
 * extensions forward one-to-one to a differently named member, and a few reshape the result: the
 * user lookup reads the session's current id and unwraps the response body, and the room list
 * turns a map's values into a one-shot Observable. Sign-out clears Firebase before handing the
 * rest of the logout to a background coroutine. Nothing here holds state of its own.
 */
package com.sytazo.app

import androidx.lifecycle.MutableLiveData
import app.messenger.EnvironmentConfig
import app.repository.BillingRepository
import app.repository.RoomRepository
import app.repository.UserRepository
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.sytazo.app.global.RealTimeService
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.base.logOut
import holder.ComponentHolder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.SessionManager

/*
 * Members the main view model calls under names its collaborators don't declare, joined to the
 * members that do the work.
 */

/** the signed-in Firebase user, read when asked */
class FirebaseUserState {
    /**
     * Read from FirebaseAuth on every access, so it follows sign-in and sign-out without being
     * refreshed.
     */
    val value: FirebaseUser?
        get() = FirebaseAuth.getInstance().currentUser
}

/**
 * A new holder on each access; it has no state of its own, so which instance is returned never
 * matters.
 */
val MainViewModel.fireBaseAuth: FirebaseUserState
    get() = FirebaseUserState()

/** signs out: the session, the realtime listeners and the stores are cleared (logOut) */
fun MainViewModel.signOut() {
    FirebaseAuth.getInstance().signOut()
    // Firebase signs out synchronously first, so currentUser already reads null here. logOut then
    // runs on the IO dispatcher in the global scope, so it is not tied to this view model's
    // lifetime.
    GlobalScope.launch(Dispatchers.IO) { logOut(this@signOut) }
}

/** starts the realtime listeners of the user's rooms (new conversations, unread counts) */
fun MainViewModel.listenForNewRoom() {
    environment.profileRepository().subscribeToRoomRealTime()
}

/** reloads the user's profile and rooms from the realtime service */
fun RealTimeService.refresh() = requestRefresh()

/** the unread notification count */
fun RealTimeService.unreadCount(): MutableLiveData<Int> = getUnreadCount()

/** the signed-in user as the session keeps it */
val EnvironmentConfig.currentUser: User?
    get() = user

/** reloads the signed-in user into the session */
fun EnvironmentConfig.refreshUser(): User? = loadCurrentUser()

/** the signed-in user from the server (GET users/{id}) */
fun UserRepository.fetchCurrentUser(): Maybe<User> =
    loadUserByUsername(SessionManager.getCurrentUserId() ?: "").map { it.body()!! }

/** the user's rooms, as a list, once */
fun RoomRepository.observeUserRooms(): Observable<List<Room>> =
    getRoom().map { rooms -> rooms.values.toList() }.toObservable()

/** acknowledges the support-us purchase with Play Billing */
fun BillingRepository.savePurchase(purchase: Purchase) {
    // The repository receiver is not used: the acknowledgement goes through the billing object of
    // the app component graph.
    ComponentHolder.appComponent.componentGraph().billing().acknowledgePurchase(purchase)
}

/** whether the signed-in user hosts the event */
val Event.isOwnEvent: Boolean
    get() = isOwnEvent()

/** whether the user finished onboarding */
val User?.onboarded: Boolean?
    get() = this?.getOnboarded()

/** records the email the magic link verified as a login email of the account (POST me/emails) */
fun UserRepository.signInWithMagicLink(email: String): io.reactivex.rxjava3.core.Completable = verifyEmail(email)
