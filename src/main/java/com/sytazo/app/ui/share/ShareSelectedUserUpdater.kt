/*
 * Records the given user as currentUser on the held ContactsState, and does nothing when the
 * LiveData value is null.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState
import com.sytazo.app.models.User

class ShareSelectedUserUpdater(private val user: User) : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.currentUser = user
    }
}
