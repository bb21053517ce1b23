/*
 * Adds one user to the selected-user map held by a LiveData, keyed by the user's id. Adding a user
 * that is already there overwrites the same key. Nothing happens while the map is null.
 */
package com.sytazo.app.ui.share

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.User
import java.util.HashMap

internal class AddSelectedUserAction(private val user: User) : Function1<MutableLiveData<HashMap<String, User>>, Unit> {
    override fun invoke(o: MutableLiveData<HashMap<String, User>>): Unit {
        val data = o
        data.value?.set(user.id, user)
        return Unit
    }
}
