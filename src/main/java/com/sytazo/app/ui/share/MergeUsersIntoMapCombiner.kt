/*
 * Merges a fetched page into the existing user map in place and returns that same map. A user
 * already present is replaced by the newer copy with the same id.
 */
package com.sytazo.app.ui.share

import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.BiFunction
import java.util.HashMap

internal class MergeUsersIntoMapCombiner : BiFunction<List<User>, HashMap<String, User>, HashMap<String, User>> {
    override fun apply(t1: List<User>, t2: HashMap<String, User>): HashMap<String, User> {
        val list = t1
        val map = t2
        for (user in list) {
            map[user.id] = user
        }
        return map
    }

    companion object {
        val Instance = MergeUsersIntoMapCombiner()
    }
}
