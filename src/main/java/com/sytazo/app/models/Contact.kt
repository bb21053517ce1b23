/*
 * Holds one contact record with names, e-mail and phone sets, picture Uris and account data, plus
 * @Transient flags that Java serialization leaves out. compareTo orders by displayName alone,
 * while equals and hashCode read only bookId, isSelected and contactCount, so sort order and
 * equality can disagree.
 */
package com.sytazo.app.models

import android.net.Uri
import java.io.Serializable
import java.util.HashSet

/**
 * The object which represent a Sytazo Contact
 *
 */
data class Contact(
        val bookId: Long,
        var id: String? = null,
        var displayName: String = "",
        var emails: HashSet<String> = HashSet(),
        var phoneNumbers: HashSet<String> = HashSet(),
        var pictureName: String? = null,
        var inVisibleGroup: Int = 0,
        var starred: Boolean = false,
        var photo: Uri? = null,
        var thumbnail: Uri? = null,
        var accountType: String? = null,

        @Transient var isSelected: Boolean = false,
        @Transient var contactCount: Int = 0,
        @Transient var isFriend: Boolean = false,
        @Transient var sytazoUserId: String? = null,
        @Transient var isFollow: Boolean = false

) : Comparable<Contact>, Serializable {
        override fun compareTo(other: Contact): Int {
                return this.displayName.compareTo(other.displayName)
        }

        override fun equals(other: Any?): Boolean {
                // Null or any other class gives false before the cast below.
                if (other?.javaClass != Contact::class.java) {
                        return false
                }
                val contact = other as Contact
                // Two contacts with bookId 5, unselected and count 0 are equal even when their
                // names or numbers differ.
                return isSelected == contact.isSelected && bookId == contact.bookId && contactCount == contact.contactCount
        }

        /**
         * Mixes the same three fields equals reads; for bookId 5, unselected, count 0: 5, then
         * 31*5+1237=1392, then 31*1392+0=43152.
         */
        override fun hashCode(): Int {
                var result = bookId.hashCode()
                result = 31 * result + isSelected.hashCode()
                result = 31 * result + contactCount
                return result
        }

        /**
         * Omits id and every transient field except isSelected.
         */
        override fun toString(): String {
                return "Contact(bookId=$bookId, displayName='$displayName', email=$emails, phoneNumbers=$phoneNumbers, pictureName=$pictureName, inVisibleGroup=$inVisibleGroup, starred=$starred, photo=$photo, thumbnail=$thumbnail, accountType=$accountType, isSelected=$isSelected)"
        }
}
