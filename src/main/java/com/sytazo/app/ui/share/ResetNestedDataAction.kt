/*
 * Clears the invited-users list and turns off the loading flag on the current invite state, in
 * place. It is applied when the search term becomes empty.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.MutableLiveData
import app.share.InviteUsersState
import java.util.ArrayList

internal class ResetNestedDataAction : Function1<MutableLiveData<InviteUsersState>, Unit> {
    override fun invoke(o: MutableLiveData<InviteUsersState>): Unit {
        val data = o
        data.value?.invitedUsers = ArrayList()
        data.value?.isLoading = false

        return Unit
    }

    companion object {
        val Instance = ResetNestedDataAction()
    }
}
