/*
 * Keys a list of search results by user id into a new HashMap. With duplicate ids the later user
 * wins, and an empty list yields an empty map.
 */
package com.sytazo.app.ui.share

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap

internal class UserListToMapFunction : Function<List<User>, HashMap<String, User>> {
    override fun apply(t: List<User>): HashMap<String, User> {
        val list = t
        val map = HashMap<String, User>()
        for (user in list) {
            map[user.id] = user
        }
        return map
    }

    companion object {
        val Instance = UserListToMapFunction()
    }
}
