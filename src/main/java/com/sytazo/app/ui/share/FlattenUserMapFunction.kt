/*
 * Sorts a user map's entries with FollowRequestComparator and returns them as a new map whose
 * iteration order is the sorted order. It runs after each page merge.
 */
package com.sytazo.app.ui.share

import app.share.FollowRequestComparator
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap
internal class FlattenUserMapFunction : Function<HashMap<String, User>, Map<String, User>> {
    override fun apply(t: HashMap<String, User>): Map<String, User> {
        val map: HashMap<String, User> = t

        // Rebuilds the map from its entries using FollowRequestComparator
        return map.toList().sortedWith(FollowRequestComparator()).toMutableList().toMap()
    }

    companion object {
        val Instance = FlattenUserMapFunction()
    }
}
