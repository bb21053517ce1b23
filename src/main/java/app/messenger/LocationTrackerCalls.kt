package app.messenger

import app.di.AppComponent
import app.repository.UserRepository
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.sytazo.app.models.User
import io.reactivex.rxjava3.core.Completable
import repository.UserSource

/* The component's parts the location tracker reads, under its names (AppComponentAccessors). */

/** The signed-in session (its current user). */
fun AppComponent.userSession(): EnvironmentConfig = componentGraph.userSession()

/** The local store of the signed-in user. */
fun AppComponent.userStore(): UserSource = componentGraph.userStore()

/** The saved filter settings (the search radius follows the user's). */
fun AppComponent.filterSettings(): SharedPrefType = componentGraph.filterSettings()

/** Stores the user with its new location locally; completes at once when nothing is to store. */
fun UserSource.update(user: User): Completable = updateUser(user) ?: Completable.complete()

/** Sends the changed user (e.g. its new location) to the server: POST users/{userId}. */
fun UserRepository.syncUser(user: User): Completable = saveUser(user).ignoreElement()
