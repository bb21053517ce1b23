/*
 * withLatestFrom combiner that bundles a search term with the current loaded-user map into one
 * pair, the input FilterUsersByNameFunction expects. The map is passed by reference.
 */
package com.sytazo.app.ui.share

import androidx.core.util.Pair
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.BiFunction
import java.util.HashMap

internal class TermAndUsersCombiner : BiFunction<String, HashMap<String, User>, Pair<String, HashMap<String, User>>> {
    override fun apply(t1: String, t2: HashMap<String, User>): Pair<String, HashMap<String, User>> {
        val s = t1
        val users = t2
        return Pair(s, users)
    }

    companion object {
        val Instance = TermAndUsersCombiner()
    }
}
