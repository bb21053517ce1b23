/*
 * Replaces invitedUsers with a new empty mutable list; Instance can be shared because the class
 * keeps no fields.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.InviteUsersState

class ShareFriendsListClearer : Function1<LiveData<InviteUsersState>, Unit> {
    override fun invoke(p1: LiveData<InviteUsersState>) {
        p1.value?.invitedUsers = mutableListOf()
    }

    companion object {
        val Instance = ShareFriendsListClearer()
    }
}
