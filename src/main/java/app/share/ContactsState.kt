/*
 * Holds the state of a contact list: the loaded contacts, a filtered subset, permission, search
 * and paging flags, and the invite link. Its helpers derive new lists from contacts and never
 * change the stored ones.
 */
package app.share

import com.sytazo.app.models.Contact
import com.sytazo.app.models.User

class ContactsState(
    var isLoaded: Boolean = false,
    var contacts: List<Contact> = mutableListOf(),
    var filteredContacts: List<Contact> = mutableListOf(),
    var hasPermission: Boolean = false,
    var searchQuery: String? = null,
    var currentUser: User? = null,
    var isSearching: Boolean = false,
    var isLoadingMore: Boolean = false
) {
    /** The invite link the sheet copies, once it is built. */
    var link: String? = null

    class StarredFirstComparator<T : Any?> : Comparator<Contact> {
        override fun compare(left: Contact, right: Contact): Int = compareValues(!left.starred, !right.starred)
    }

    /**
     * sortedWith is stable, so contacts keep their order within each group; for example, [a, b*,
     * c] gives [b*, a, c].
     */
    fun sortByStarred(): List<Contact> = contacts.sortedWith(StarredFirstComparator<Contact>())

    /**
     * Keeps contacts that are not friends yet but do have a sytazoUserId, in a new list that is
     * empty when none match.
     */
    fun filterNonFriends(): ArrayList<Contact> = contacts.filterTo(ArrayList()) { !it.isFriend && it.sytazoUserId != null }
}
