/*
 * LiveData for inviting friends: the users state, loading, finishing, selected users keyed by
 * String, visibility, and a maximum-reached toast signal.
 */
package app.share

import androidx.lifecycle.LiveData

import com.sytazo.app.models.User

import java.util.HashMap

interface InviteFriendsOutputs {
    fun nestedData(): LiveData<InviteUsersState>
    fun isLoading(): LiveData<Boolean>
    fun finish(): LiveData<Boolean>
    fun selectedUsersCount(): LiveData<HashMap<String, User>>
    fun showInviteFriends(): LiveData<Boolean>
    fun showToastMaxValueReached(): LiveData<Boolean>
}
