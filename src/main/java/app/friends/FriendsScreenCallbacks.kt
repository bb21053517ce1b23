/*
 * Extends the friends Epoxy delegate with deleting a friend, searching by term and requesting the
 * next page.
 */
package app.friends

import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.FriendsEpoxyController

interface FriendsScreenCallbacks : FriendsEpoxyController.FriendsDelegate {
    fun deleteFriend(it: User)
    fun searchTerm(term: String)
    fun nextPage()
}
