/*
 * Writes the given contacts into the contacts field of the held ContactsState in place, skipping a
 * null value.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.Contact

class ShareContactsListSetter(private val contacts:List<Contact>) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.contacts = contacts
    }
}
