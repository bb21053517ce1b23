/*
 * Stores an invite link as the title of the current invite state, which SendInvitesFunction later
 * reads. Nothing changes while the state is null.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.MutableLiveData
import app.share.InviteUsersState

internal class SetInviteLinkAction(private val inviteLink: String) : Function1<MutableLiveData<InviteUsersState>, Unit> {
    override fun invoke(o: MutableLiveData<InviteUsersState>): Unit {
        val data = o
        data.value?.title = inviteLink
        return Unit
    }
}
