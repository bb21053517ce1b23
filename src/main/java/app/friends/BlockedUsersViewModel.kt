/*
 * Contract exposing mutable LiveData for FriendsUiState and for single BlockedUser notices.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.BlockedUser

interface BlockedUsersViewModel {
    fun uiState(): MutableLiveData<FriendsUiState>


    fun showSuccess(): MutableLiveData<BlockedUser>
}
