/*
 * Serializable set of four account flags, all false by default. Two helpers derive states from
 * these flags, and equality compares all four.
 */
package com.sytazo.app.models.billing

import java.io.Serializable

data class ConnectedAccountStatus(
        val chargeable: Boolean = false,
        val detailsSubmitted: Boolean = false,
        val detailsNeeded: Boolean = false,
        val canWithdraw: Boolean = false): Serializable {

    /**
     * True only when details are submitted, nothing more is needed and withdrawal is not yet
     * allowed; for example, submitted=true, canWithdraw=false and detailsNeeded=false gives true.
     */
    fun isPending(): Boolean {
        return detailsSubmitted && !canWithdraw && !detailsNeeded
    }

    fun needDetail(): Boolean {
        return detailsNeeded
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConnectedAccountStatus

        if (chargeable != other.chargeable) return false
        if (detailsSubmitted != other.detailsSubmitted) return false
        if (detailsNeeded != other.detailsNeeded) return false

        return canWithdraw == other.canWithdraw
    }

    /**
     * Folds the four flags in the same order as equals, using the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = chargeable.hashCode()
        result = 31 * result + detailsSubmitted.hashCode()
        result = 31 * result + detailsNeeded.hashCode()
        result = 31 * result + canWithdraw.hashCode()
        return result
    }
}
