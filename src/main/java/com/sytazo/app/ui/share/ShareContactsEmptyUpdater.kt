/*
 * Stores contacts as the filtered list and sets hasPermission to whether it has entries, so an
 * empty list gives false.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.Contact

class ShareContactsEmptyUpdater(private val contacts:List<Contact>) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.filteredContacts = contacts
        p1.value?.hasPermission = contacts.isNotEmpty()
    }
}
