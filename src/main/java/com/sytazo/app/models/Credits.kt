/*
 * Holds the count of each of three booster products, filled by Gson from product-id keys.
 * containCredit tells whether any count is positive, getCreditsCount maps an id to its count, and
 * getCreditsId maps a count back to an id.
 */
package com.sytazo.app.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The object which represent the potential avaible boosters and the quantity for each one.
 *
 */
class Credits(
        @SerializedName("app.sytazo.product.booster.30mins")
        var booster30mins: Int = 0,

        @SerializedName("app.sytazo.product.booster.1hour")
        var booster1Hour: Int = 0,

        @SerializedName("app.sytazo.product.booster.2hours")
        var booster2Hours: Int = 0

) : Serializable {
    fun containCredit(): Boolean {
        return booster30mins > 0 || booster1Hour > 0 || booster2Hours > 0
    }

    /**
     * Matches by value in field order, so with counts 2, 2, 0 a quantity of 2 yields the 30-minute
     * id; no match gives an empty id.
     */
    fun getCreditsId(quantity: Int): String {
        return when (quantity) {
            booster30mins -> "app.sytazo.product.booster.30mins"
            booster1Hour -> "app.sytazo.product.booster.1hour"
            booster2Hours -> "app.sytazo.product.booster.2hours"
            else -> ""
        }
    }

    /**
     * Ids match the SerializedName keys; any other id gives 0.
     */
    fun getCreditsCount(creditId: String): Int {
        return when (creditId) {
            "app.sytazo.product.booster.30mins" -> booster30mins
            "app.sytazo.product.booster.1hour" -> booster1Hour
            "app.sytazo.product.booster.2hours" -> booster2Hours
            else -> 0
        }
    }
}
