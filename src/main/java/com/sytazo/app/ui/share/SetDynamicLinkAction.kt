/*
 * Stores a dynamic link as the subtitle of the current invite state, in place. Nothing changes
 * while the state is null.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.MutableLiveData
import app.share.InviteUsersState

internal class SetDynamicLinkAction(private val dynamicLink: String) : Function1<MutableLiveData<InviteUsersState>, Unit> {
    override fun invoke(o: MutableLiveData<InviteUsersState>): Unit {
        val data = o
        data.value?.subtitle = dynamicLink
        return Unit
    }
}
