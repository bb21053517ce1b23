/*
 * Read-only streams for the invited-friends screen, plus the adapter's row callbacks, so one
 * object serves both.
 */
package com.sytazo.app.ui.referral

import androidx.lifecycle.LiveData
import com.sytazo.app.models.User

interface InvitedFriendsOutputs : RefereesAdapter.RefereesCallbacks {
    fun referees(): LiveData<List<User>>
    fun userClicked(): LiveData<User>
    fun isLoading(): LiveData<Boolean>
}
