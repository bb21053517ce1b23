/*
 * Reduces a term-and-users pair to the users whose name contains the term. A LinkedHashMap keeps
 * the input map's order.
 */
package com.sytazo.app.ui.share

import androidx.core.util.Pair
import com.sytazo.app.models.User
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap
import java.util.LinkedHashMap
internal class FilterUsersByNameFunction : Function<Pair<String, HashMap<String, User>>, Map<String, User>> {
    override fun apply(t: Pair<String, HashMap<String, User>>): Map<String, User> {
        val pair = t
        val map: Map<String, User> = pair.second
        val filteredMap: MutableMap<String, User> = LinkedHashMap()

        // For example, the term "an" with Anna, Bob and Dan keeps Anna and Dan.
        for (entry in map.entries) {
            // Users with a null name never match.
            val name: String? = entry.value.name

            // Case-insensitive comparison of the user's name with the search term
            if (name != null && name.contains(pair.first, true))
                filteredMap[entry.key] = entry.value
        }
        return filteredMap
    }

    companion object {
        val Instance = FilterUsersByNameFunction()
    }
}
