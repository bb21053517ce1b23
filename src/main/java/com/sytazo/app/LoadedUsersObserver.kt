/*
 * Uses an early return: a null list, or any mode other than people mode, stops it before the log,
 * so no flag or view changes.
 */
package com.sytazo.app

import com.sytazo.app.models.User
import logging.Logger

/**
 * Draws the people around on the map and in the community sheet. Results that arrive after the
 * map left people mode are dropped.
 */
class LoadedUsersObserver(private val activity: MainActivity) : (List<User>?) -> Unit {
    override fun invoke(users: List<User>?) {
        if (users == null || !activity.isPeopleMode()) return
        Logger.log("loadedUser")
        // searchAreaVisible is set before the loader goes off, in the same order as the event
        // observer.
        activity.searchAreaVisible = true
        activity.switchLoadingUI(false)
        activity.mapUsers(users)
        activity.communityHandler.setUsers(users)
    }
}
