/*
 * Converts the columns Room cannot store directly: Date to and from a Long, and objects, lists and
 * maps to and from JSON text. Values are written through the instance methods and read through the
 * static companion methods. Each reader passes its value and a type token to fromJson, so Gson
 * rebuilds the full generic type.
 */
package com.sytazo.app.room.converter

import com.google.gson.Gson
import com.sytazo.app.models.Device
import com.sytazo.app.models.Location
import com.sytazo.app.models.Message
import com.sytazo.app.models.Permissions
import com.sytazo.app.models.Settings
import com.sytazo.app.models.SocialLink
import com.sytazo.app.models.User
import com.sytazo.app.models.followRequest.FollowRequest
import com.sytazo.app.models.statistics.UserStatistics
import java.util.Date

/**
 * The Room type converters of the database: dates are stored as epoch milliseconds, and every
 * object, list and map as its JSON text (read back through the type tokens beside this class).
 * A NULL column reads as null.
 */
class Converters {

    /**
     * Stored as epoch milliseconds, so toDate reverses it exactly: a Date 1500 ms after the epoch
     * stores 1500 and reads back equal.
     */
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * Read back by toMap as HashMap<String, Any>, where Gson turns every number into a Double: a
     * stored 3 reads back as 3.0.
     */
    fun mapToString(map: Map<String, Any?>?): String? = map?.let { gson.toJson(it) }

    companion object {
        /**
         * One Gson serves every converter; a Gson instance can be shared across threads.
         */
        private val gson = Gson()

        /**
         * A null column returns null before Gson is called. The token carries the full generic
         * type, such as ArrayList<String>, which a plain class would lose to erasure.
         */
        private fun <T> fromJson(value: String?, token: com.google.gson.reflect.TypeToken<T>): T? =
            if (value == null) null else gson.fromJson(value, token.type)

        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        fun toStringList(value: String?): ArrayList<String>? = fromJson(value, StringListTypeToken())

        @JvmStatic
        fun toMap(value: String?): HashMap<String, Any>? = fromJson(value, AnyStringHashMapTypeToken())

        @JvmStatic
        fun toLocation(value: String?): Location? = fromJson(value, LocationTypeToken())

        @JvmStatic
        fun toSettings(value: String?): Settings? = fromJson(value, SettingsTypeToken())

        @JvmStatic
        fun toStatistics(value: String?): UserStatistics? = fromJson(value, StatsTypeToken())

        @JvmStatic
        fun toFollowRequest(value: String?): FollowRequest? = fromJson(value, FollowRequestTypeToken())

        @JvmStatic
        fun toDevice(value: String?): Device? = fromJson(value, DeviceTypeToken())

        @JvmStatic
        fun toPermissions(value: String?): Permissions? = fromJson(value, PermissionsTypeToken())

        /**
         * Dates inside these maps are read in Gson's own date format, not as epoch milliseconds.
         * Roles, rewards and readBy all share DateMapTypeToken.
         */
        @JvmStatic
        fun toRoles(value: String?): HashMap<String, Date>? = fromJson(value, DateMapTypeToken())

        @JvmStatic
        fun toRewards(value: String?): HashMap<String, Date>? = fromJson(value, DateMapTypeToken())

        @JvmStatic
        fun toLinks(value: String?): HashMap<String, SocialLink>? = fromJson(value, SocialMapTypeToken())

        @JvmStatic
        fun toMessage(value: String?): Message? = fromJson(value, MessageTypeToken())

        @JvmStatic
        fun toReadBy(value: String?): HashMap<String, Date>? = fromJson(value, DateMapTypeToken())

        @JvmStatic
        fun toRecipients(value: String?): HashMap<String, User>? = fromJson(value, UserMapTypeToken())

        @JvmStatic
        fun toStatuses(value: String?): HashMap<String, String>? = fromJson(value, StringMapTypeToken())
    }
}
