/*
 * Sets isEmpty true on the current invite state; the class keeps no fields, so the single Instance
 * can be shared.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.LiveData
import app.share.InviteUsersState

class ShareFriendsFlagSetter : Function1<LiveData<InviteUsersState>, Unit> {
    override fun invoke(p1: LiveData<InviteUsersState>) {
        p1.value?.isEmpty = true
    }

    companion object {
        val Instance = ShareFriendsFlagSetter()
    }
}
