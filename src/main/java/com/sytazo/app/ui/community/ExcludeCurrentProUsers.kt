/*
 * Filters the users list in the state. It removes an entry only when its id equals the signed-in
 * user's id and that user is pro.
 */
package com.sytazo.app.ui.community

import androidx.lifecycle.MutableLiveData

import com.sytazo.app.models.User

import community.CommunityState

class ExcludeCurrentProUsers(
    private val users: List<User>?,
    private val impl: CommunityImpl
) : (MutableLiveData<CommunityState>) -> Unit {
    override fun invoke(data: MutableLiveData<CommunityState>) {
        data.value?.users = users?.filter { it.id != impl.appState.userRepository().currentUser?.id || !it.isPro() }
    }
}
