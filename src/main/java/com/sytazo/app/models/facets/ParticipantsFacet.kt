/*
 * A serializable participant tally. incrementTotal moves total up or down by one with no lower
 * bound, so decrementing at 0 gives -1.
 */
package com.sytazo.app.models.facets

import java.io.Serializable

data class ParticipantsFacet(
    val status: String = "",
    var total: Int = 0,
    val ids: MutableSet<String> = HashSet()
): Serializable {
    fun incrementTotal(increment: Boolean) {
        if (increment) total++ else total--
    }
}
