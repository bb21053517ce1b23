/*
 * Read-only view over a FilterEvent plus the separately kept certified flag, holding the filter
 * reference so later edits show through.
 */
package com.sytazo.app.ui.filter

import com.sytazo.app.models.filter.FilterEvent

/**
 * The saved event filter as the filter screen shows it: the presence types, fees, interests and
 * date it keeps, whether only certified hosts and whether sponsored events are hidden.
 */
class FilterEventData(private val filter: FilterEvent, private val certified: Boolean) {

    /**
     * A null set reads as the single value all; fee works the same way, while interests and date
     * stay nullable.
     */
    fun presenceType(): Set<String> = filter.types ?: setOf("all")

    fun feeType(): Set<String> = filter.participationFee ?: setOf("all")

    fun interests(): Set<String>? = filter.interests

    fun date(): String? = filter.date

    fun certifiedHost(): Boolean = certified

    fun sponsoredActivity(): Boolean = filter.hideSponsored
}
