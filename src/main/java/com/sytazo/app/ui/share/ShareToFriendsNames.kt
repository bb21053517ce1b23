/*
 * Gives the share-to-friends state updaters, state access, error handling and screen tracking the
 * names used by that list's view model; each alias or function delegates with no logic of its own.
 */
package com.sytazo.app.ui.share

import analytics.Analytics
import androidx.core.util.Pair
import app.share.InviteUsersState
import com.sytazo.app.models.User
import com.sytazo.app.ui.base.BaseViewModel

// The state changes of the share-to-friends list under the names its view model uses

/** The loaded friends become the list shown. */
typealias LoadedUsersAction = ShareFriendsFilteredUpdater

/** The friends whose names match the search, filtered locally. */
typealias FilteredUsersAction = ShareFriendsMapUpdater

/** The users the search of the server found. */
typealias SearchResultsAction = ShareFriendsListEmptyUpdater

/** An emptied search: the search results are cleared. */
typealias EmptySearchAction = ShareFriendsListClearer

/** The list shown, with each user's selection. */
var InviteUsersState.displayList: List<Pair<User, Boolean>>
    get() = selectedUsers
    set(value) {
        // displayList and selectedUsers are one storage: setting either replaces the whole list of
        // user and selection-flag pairs.
        selectedUsers = value
    }

/** A failed load or search: the error is handled as the view models do (logged, shown). */
fun BaseViewModel.checkError(throwable: Throwable) = handleError(throwable)

/** The screen was shown, opened from [from]. */
fun Analytics.trackScreenView(screen: String, from: String?) = trackScreenViewed(screen, from)
