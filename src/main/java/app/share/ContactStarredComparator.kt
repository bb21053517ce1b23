/*
 * Sorts starred contacts first, because a negated starred flag of false sorts before true.
 */
package app.share

import com.sytazo.app.models.Contact

class ContactStarredComparator<T : Any?> : Comparator<Contact> {
    override fun compare(left: Contact, right: Contact): Int = compareValues(!left.starred, !right.starred)
}
