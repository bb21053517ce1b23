/*
 * Serializable set of optional constraints: gender strings, an age range stored as a map, and a
 * newcomer flag.
 */
package com.sytazo.app.models

import androidx.core.util.Pair
import java.io.Serializable

class Limitations (var genders : HashSet<String>? = hashSetOf(),
                   var age: Map<String, Int>? = null,
                   var newcomer: Boolean? = null): Serializable {

    val firstGender: String?
        get() = genders?.firstOrNull()

    fun removeAge() {
        age = null
    }

    /**
     * Stores first under min and second under max, without checking that min is not above max.
     */
    fun setAgePair(agePair: Pair<Int, Int>) {
        val map = HashMap<String, Int>()
        map["min"] = agePair.first
        map["max"] = agePair.second
        age = map
    }
}
