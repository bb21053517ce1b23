/*
 * Replaces the contacts list in the current ContactsState with the given list; a null state value
 * is left alone.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.Contact

class ShareContactsFilterUpdater(private val contacts:List<Contact>) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.contacts = contacts
    }
}
