/*
 * Three EnvironmentConfig extensions that give the sign-in and refresh handlers short names for
 * one or two of the config's own calls each.
 */
package app.events2

import app.messenger.EnvironmentConfig

/*
 * What the sign-in and user-refresh handlers (AuthConsumer, UserLoginHandler, UserRefreshFunction)
 * ask of the environment once the fresh user is saved.
 */

/** Reads the saved user and permissions again (the same step a refresh event of the store takes). */
fun EnvironmentConfig.refresh() {
    subscribeToUpdates()
}

/** Registers this device's push token for the user now signed in. */
fun EnvironmentConfig.update() {
    fetchPushToken()
}

/** After a new sign-in: the user is loaded if none is known yet and the push token is registered again. */
fun EnvironmentConfig.reset() {
    // reset runs the same token fetch as update, but only after loadCurrentUser has returned.
    loadCurrentUser()
    fetchPushToken()
}
