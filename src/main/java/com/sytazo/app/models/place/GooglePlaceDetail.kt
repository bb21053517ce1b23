/*
 * Models place detail data as Serializable classes: address parts, opening periods and hours,
 * reviews, photos, and parking, payment and accessibility flags. Helpers read these classes.
 * Address lookups return the first component tagged with a given type. Period helpers turn
 * day/hour/minute points into Date values fixed at year 1. Price helpers convert PriceLevel from
 * its string name and to a 0–4 number. Icon helpers map an icon URI suffix or a background color
 * string to app resources.
 */
package com.sytazo.app.models.place

import com.sytazo.app.R

import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * One part of an address. The getLocality, getRegion, getCountry and getCountryCode helpers pick a
 * component by its types list and read its longText or shortText.
 */
data class AddressComponent(
    val longText: String,
    val shortText: String,
    val types: List<String>,
    val languageCode: String
) : Serializable

/**
 * toDate starts from a fresh Calendar and sets the year to 1, the day of month to day, and hour
 * and minute to their values or 0. Month, second and millisecond are never set, so they keep the
 * values from the moment of the call.
 */
data class Close(val day: Int, val hour: Int?, val minute: Int?, val date: Date) : Serializable {
    // Convert GooglePeriodPoint to Date when needed
    fun toDate(): Date {
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, 1) // Year component is not present in GooglePeriodPoint
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour ?: 0)
            set(Calendar.MINUTE, minute ?: 0)
        }.time
    }
}

/**
 * One Calendar.set call fixes year, month, day, hour and minute, and any null part becomes 0. The
 * default Calendar is lenient, so a day of 0 rolls back to the last day of the previous month
 * instead of failing. Seconds and milliseconds come from the current time.
 */
fun dateFromPoint(point: Point): Date {
    return Calendar.getInstance().apply {
        // Year component is not present in a Point, so year 1 and month 1 are used
        set(1, 1, point.day ?: 0, point.hour ?: 0, point.minute ?: 0)
    }.time
}

class GooglePeriod(
    val open: Point,
    val close: Point?
) : Serializable {
    /**
     * True only when the period has no close point. The current time is not consulted.
     */
    val isClosed: Boolean
        get() = close == null


    // Convert GooglePeriodPoint to Date when needed
    fun toDate(): Pair<Date, Date?> {
        // Both ends pass through dateFromPoint, so they share its year-1 anchor. The second
        // element is null exactly when isClosed is true.
        val openDate = dateFromPoint(open)
        val closeDate = close?.let { dateFromPoint(it) }

        return Pair(openDate, closeDate)
    }
}

data class Review(
    val name: String,
    val relativePublishTimeDescription: String,
    val rating: Double,
    val text: LocalizedText,
    val originalText: LocalizedText,
    val authorAttribution: AuthorAttribution,
    val publishTime: String,
    val flagContentUri: String,
    val googleMapsUri: String
) : Serializable

data class FreeParkingLot(val freeParkingLot: Boolean = false): Serializable

data class PaidParkingLot(val paidParkingLot: Boolean = false) : Serializable

data class FreeGarageParking(val freeGarageParking: Boolean = false) : Serializable

data class PaidGarageParking(val paidGarageParking: Boolean = false) : Serializable

data class FreeStreetParking(val freeStreetParking: Boolean = false): Serializable

data class PaidStreetParking(val paidStreetParking: Boolean = false): Serializable

data class ValetParking(val valetParking: Boolean = false): Serializable

/**
 * Holds every parking flag in snake_case fields, each defaulting to false, so an unsupplied flag
 * reads as false.
 */
data class ParkingOptions(
    val free_parking_lot: Boolean = false,
    val paid_parking_lot: Boolean = false,
    val free_street_parking: Boolean = false,
    val paid_street_parking: Boolean = false,
    val valet_parking: Boolean = false,
    val free_garage_parking: Boolean = false,
    val paid_garage_parking: Boolean = false
) : Serializable

/**
 * Flags are nullable but default to false. An omitted flag reads false, while an explicit null
 * stays null, so callers have to tell null apart from false.
 */
data class PaymentOptions(
    val acceptsCreditCards: Boolean? = false,
    val acceptsDebitCards: Boolean? = false,
    val acceptsCashOnly: Boolean? = false,
    val acceptsNfc: Boolean? = false,
) : Serializable

data class AccessibilityOptions(
    val wheelchairAccessibleParking: Boolean = false,
    val wheelchairAccessibleEntrance: Boolean = false,
    val wheelchairAccessibleRestroom: Boolean = false,
    val wheelchairAccessibleSeating: Boolean = false
) : Serializable


data class AuthorAttribution(
    val displayName: String,
    val uri: String,
    val photoUri: String
) : Serializable

data class Photo(
    val name: String?,
    val widthPx: Int?,
    val heightPx: Int?,
    val authorAttributions: List<AuthorAttribution>?,
    val flagContentUri: String?,
    val googleMapsUri: String?
): Serializable

data class RegularOpeningHours(val periods: List<GooglePeriod>, val weekdayDescriptions: List<String>, val openNow: Boolean): Serializable

/** Place.regularOpeningHours names the regular opening hours so. */
typealias OpeningHours = RegularOpeningHours

/**
 * Only openNow is required here, whereas RegularOpeningHours requires non-null lists.
 */
data class CurrentOpeningHours(
    val openNow: Boolean,
    val periods: List<GooglePeriod>?,
    val weekdayDescriptions: List<String>?,
    val specialDays: List<SpecialDay>?,
    val nextOpenTime: String?,
    val nextCloseTime: String?
) : Serializable

/**
 * Returns the longText of the first component tagged "locality". Returns null for an empty list or
 * when no component has that tag.
 */
fun getLocality(address: List<AddressComponent>): String? =
    address.firstOrNull {
        it.types.any { type ->
            type == "locality"
        }
    }?.let { it.longText }

fun getRegion(address: List<AddressComponent>): String? =
    address.firstOrNull { it.types.any { type ->
        type == "administrative_area_level_1"
    }}?.longText

fun getCountry(address: List<AddressComponent>): String? =
    address.firstOrNull { it.types.any { type ->
        type == "country"
    }}?.longText

/**
 * Reads the same "country" component as getCountry but returns its shortText, so the two results
 * can differ.
 */
fun getCountryCode(address: List<AddressComponent>): String? =
    address.firstOrNull { it.types.any { type ->
        type == "country"
    }}?.shortText

/**
 * Calendar months are zero-based, so month 3 with day 5 becomes set(year, 2, 5). The time-of-day
 * fields come from the current time.
 */
fun GoogleDate.toDate(): Date {
    val calendar = Calendar.getInstance()
    calendar.set(year, month - 1, day)
    return calendar.time
}

/**
 * Null, free and unspecified all return 0, so a 0 cannot tell them apart. Inexpensive through very
 * expensive return 1 to 4.
 */
fun getPriceLevelInt(level:PriceLevel?): Int =
    if (level == null) 0
    else when(level) {
        PriceLevel.PRICE_LEVEL_FREE -> 0
        PriceLevel.PRICE_LEVEL_UNSPECIFIED -> 0
        PriceLevel.PRICE_LEVEL_INEXPENSIVE -> 1
        PriceLevel.PRICE_LEVEL_MODERATE -> 2
        PriceLevel.PRICE_LEVEL_EXPENSIVE -> 3
        PriceLevel.PRICE_LEVEL_VERY_EXPENSIVE -> 4
    }

/**
 * The extension compiles to a static method that takes a PriceLevel, which is the same JVM
 * signature as the function above. Giving it a separate JVM name lets both live in this file.
 */
@JvmName("priceLevelIntOf")
fun PriceLevel?.getPriceLevelInt(): Int = getPriceLevelInt(this)

/**
 * The input is uppercased first, so "price_level_moderate" parses to PRICE_LEVEL_MODERATE. Any
 * text not listed throws IllegalArgumentException.
 */
fun deserializePriceLevel(value: String): PriceLevel {
    return when (value.uppercase()) {
        "PRICE_LEVEL_FREE" -> PriceLevel.PRICE_LEVEL_FREE
        "PRICE_LEVEL_UNSPECIFIED" -> PriceLevel.PRICE_LEVEL_UNSPECIFIED
        "PRICE_LEVEL_INEXPENSIVE" -> PriceLevel.PRICE_LEVEL_INEXPENSIVE
        "PRICE_LEVEL_MODERATE" -> PriceLevel.PRICE_LEVEL_MODERATE
        "PRICE_LEVEL_EXPENSIVE" -> PriceLevel.PRICE_LEVEL_EXPENSIVE
        "PRICE_LEVEL_VERY_EXPENSIVE" -> PriceLevel.PRICE_LEVEL_VERY_EXPENSIVE
        else -> throw IllegalArgumentException("Invalid PriceLevel value: $value")
    }
}

/**
 * Suffixes are checked in order and the first match wins; for example, "museum_pinlet" gives the
 * culture sticker. A matched URI returns an Int drawable id, but the fallback returns a String
 * with ".png" appended, so callers receive either type.
 */
fun getPlaceIcon(iconMaskBaseUri:String) = when {
    iconMaskBaseUri.endsWith(suffix="bar_pinlet") -> R.drawable.interest_sticker_drink_small
    iconMaskBaseUri.endsWith(suffix="cafe_pinlet") -> R.drawable.interest_sticker_drink_small
    iconMaskBaseUri.endsWith(suffix="restaurant_pinlet") -> R.drawable.interest_sticker_cooking_small
    iconMaskBaseUri.endsWith(suffix="shopping_pinlet") -> R.drawable.interest_sticker_fashion_small
    iconMaskBaseUri.endsWith(suffix="convenience_pinlet") -> R.drawable.interest_sticker_fashion_small
    iconMaskBaseUri.endsWith(suffix="dolphin_pinlet") -> R.drawable.interest_sticker_aquatica_small
    iconMaskBaseUri.endsWith(suffix="golf_pinlet") -> R.drawable.interest_sticker_sport_small
    iconMaskBaseUri.endsWith(suffix="historic_pinlet") -> R.drawable.interest_sticker_culture_small
    iconMaskBaseUri.endsWith(suffix="movie_pinlet") -> R.drawable.interest_sticker_cinema_small
    iconMaskBaseUri.endsWith(suffix="theater_pinlet") -> R.drawable.interest_sticker_theater_small
    iconMaskBaseUri.endsWith(suffix="museum_pinlet") -> R.drawable.interest_sticker_culture_small
    iconMaskBaseUri.endsWith(suffix="library_pinlet") -> R.drawable.interest_sticker_culture_small
    iconMaskBaseUri.endsWith(suffix="boating_pinlet") -> R.drawable.interest_sticker_aquatica_small
    iconMaskBaseUri.endsWith(suffix="camping_pinlet") -> R.drawable.interest_sticker_outdoor_small
    iconMaskBaseUri.endsWith(suffix="tree_pinlet") -> R.drawable.interest_sticker_outdoor_small
    iconMaskBaseUri.endsWith(suffix="generic_pinlet") -> R.drawable.interest_sticker_culture_small
    else -> "$iconMaskBaseUri.png"
}

/**
 * Matches the whole string exactly and case-sensitively. "#4DB546" gives interest_green, but
 * "#4db546" and any unlisted color fall through to interest_orange.
 */
fun getPlaceIconColor(iconBackgroundColor:String) = when(iconBackgroundColor) {
    "#10BDFF" -> R.color.interest_blue
    "#13B5C7" -> R.color.interest_pink
    "#4B96F3" -> R.color.interest_blue
    "#4DB546" -> R.color.interest_green
    "#7B9EB0" -> R.color.interest_pink
    "#909CE1" -> R.color.interest_purple
    "#F88181" -> R.color.interest_pink
    else -> R.color.interest_orange
}
