/*
 * One shared array of column names, exposed as a static field for Java callers. Each Data row
 * returned pairs a contact's name, star and photo columns with one MIMETYPE and its DATA1 value.
 */
package contacts

import android.provider.ContactsContract

/**
 * The columns read from ContactsContract.Data when the device's contacts are loaded for the invite
 * screen (DispatchingCallback reads them by name).
 */
object ContactColumns {
    @JvmField
    val PROJECTION: Array<String> = arrayOf(
        ContactsContract.Data.CONTACT_ID,
        ContactsContract.Contacts.IN_VISIBLE_GROUP,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.STARRED,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
        ContactsContract.Data.MIMETYPE,
        ContactsContract.Data.DATA1,
        ContactsContract.RawContacts.ACCOUNT_TYPE,
    )
}
