/*
 * Overwrites the contacts field of the current ContactsState with the supplied list, without
 * calling setValue on the LiveData.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.Contact

class ShareContactsListUpdater(private val contacts:List<Contact>) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.contacts = contacts
    }
}
