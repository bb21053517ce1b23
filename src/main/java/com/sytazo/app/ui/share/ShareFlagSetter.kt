/*
 * Sets isLoadingMore true on the current ContactsState, if one is held.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.ContactsState

class ShareFlagSetter : Function1<LiveData<ContactsState>, Unit> {
    override fun invoke(p1: LiveData<ContactsState>) {
        p1.value?.isLoadingMore = true
    }
}
