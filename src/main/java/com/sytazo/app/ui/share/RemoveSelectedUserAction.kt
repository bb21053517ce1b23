/*
 * Removes one user, by id, from the selected-user map held by a LiveData. Removing an absent id,
 * or acting on a null map, changes nothing.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import java.util.HashMap

internal class RemoveSelectedUserAction(private val user: User) : Function1<MutableLiveData<HashMap<String, User>>, Unit> {
    override fun invoke(o: MutableLiveData<HashMap<String, User>>): Unit {
        val data = o
        data.value?.remove(user.id)
        return Unit
    }
}
