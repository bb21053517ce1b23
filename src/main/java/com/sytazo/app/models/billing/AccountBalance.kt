/*
 * Serializable account balance that stores amounts as integers in a currency code. Formatted
 * strings are computed through PriceFormatter on each read. Equality and hashing compare all five
 * constructor fields.
 */
package com.sytazo.app.models.billing

import java.io.Serializable
import pricing.PriceFormatter

data class AccountBalance(
        val amount: Int = 0,
        val pendingAmount: Int = 0,
        val locked: Boolean = false,
        val currency: String = "EUR",
        val connectedAccountStatus: ConnectedAccountStatus = ConnectedAccountStatus()): Serializable {

    /**
     * Formatted anew on each read rather than cached.
     */
    val displayFund: String?
        get() = PriceFormatter.format(currency, amount)

    val displayPendingFund: String?
        get() = PriceFormatter.format(currency, pendingAmount)

    /**
     * Inclusive check against amount only, with pendingAmount ignored; for example, amount 500
     * with fund 500 returns true.
     */
    fun hasEnoughFund(fund: Int): Boolean {
        return amount >= fund
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AccountBalance

        if (locked != other.locked) return false
        if (amount != other.amount) return false
        if (pendingAmount != other.pendingAmount) return false
        if (currency != other.currency) return false
        if (connectedAccountStatus != other.connectedAccountStatus) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares with the 31 multiplier, so equal balances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = amount
        result = 31 * result + pendingAmount
        result = 31 * result + locked.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + connectedAccountStatus.hashCode()
        return result
    }
}
