/*
 * Holds per-group on/off flags for email and push notifications, keyed by string. Equality and
 * hash come from the contents of both maps, so two settings with equal flags compare equal.
 */
package com.sytazo.app.models.notifications

import java.util.HashMap

data class NotificationSetting(
        val emails: HashMap<String, Boolean> = HashMap(),
        val push: HashMap<String, Boolean> = HashMap()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NotificationSetting) return false

        if (emails != other.emails) return false
        if (push != other.push) return false

        return true
    }

    override fun hashCode(): Int {
        var result = emails.hashCode()
        result = 31 * result + push.hashCode()
        return result
    }
}
