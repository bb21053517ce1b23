/*
 * Assigns the given contacts to the held ContactsState's contacts field; nothing changes when the
 * LiveData value is null.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.Contact

class ShareContactsSelectionUpdater(private val contacts:List<Contact>) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.contacts = contacts
    }
}
