package com.sytazo.app.models.place

import android.content.Context
import com.sytazo.app.R
import com.sytazo.app.models.Location
import com.sytazo.app.models.statistics.PlaceStatistics
import java.io.Serializable

/**
 * Serializable lets a Place travel in a Bundle or Intent; every field type must also be
 * Serializable or writing it fails at runtime.
 */
data class Place(
    val id: String,
    val location: Location,
    var displayName: String = "",
    val types: List<String>,
    val placeIds: List<String>,
    val dataProvider: String,
    val statistics: PlaceStatistics?,
    var calculatedDistance: Int?,
    var icon: String?,
    var promoted: Boolean,
    val photos: List<PlacePhoto>?,
    val goodForChildren: Boolean,
    val goodForWatchingSports: Boolean,
    val goodForGroups: Boolean,
    val liveMusic: Boolean,
    val priceLevel: PriceLevel = PriceLevel.PRICE_LEVEL_UNSPECIFIED,
    val regularOpeningHours: OpeningHours?,
    val iconBackgroundColor: String = "",
    val iconMaskBaseUri: String = "",
    val websiteUri: String?,
    val internationalPhoneNumber: String?,
    val promotedType: String?
) : Serializable {

    // Counts the highlighted features of the place, including its eligible types
    private fun getTypesCount(): Int {
        var count = 0
        if (promoted) count++
        if (statistics != null && statistics.activityCountWithParticipants > 0) count++
        if (goodForChildren) count++
        if (liveMusic) count++
        if (goodForWatchingSports) count++
        if (getPriceLevelInt(priceLevel) > 0) count++

        val eligibleTypes = getEligibleTypes()
        // Each matching entry adds one, so a type listed twice in types counts twice.
        for (type in types) {
            if (eligibleTypes.contains(type)) {
                count++
            }
        }

        return count
    }

    fun getSpanForType() : Int{
        // A score of 3 or more, such as promoted plus live music plus one eligible type, gives a
        // span of 2; a score of 0 to 2 gives 1.
        if (getTypesCount() > 2){
            return 2
        }
        return 1
    }


    fun getTextFromPromoted(context: Context): String {
        return context.getString(
            when (promotedType) {
                "sytazo_hq" -> R.string.place_badge_sytazo_hq
                "gestion" -> R.string.place_badge_gestion
                "leisure_lab" -> R.string.place_badge_leisure_lab
                "meeting_spot" -> R.string.place_badge_meeting_spot
                "quality_destination" -> R.string.place_badge_quality_destination
                "discovery_zone" -> R.string.place_badge_discovery_zone
                "connect_and_chill" -> R.string.place_badge_connect_and_chill
                "urban_hive" -> R.string.place_badge_urban_hive
                "friendly_neighborhood" -> R.string.place_badge_friendly_neighborhood
                "team_choice" -> R.string.place_badge_team_choice
                // A missing promotedType and any unlisted value both fall back to the team choice
                // badge, so this never fails on unknown input.
                null -> R.string.place_badge_team_choice
                else -> R.string.place_badge_team_choice
            }
        )
    }

    /**
     * Uses the same test as the activity point in getTypesCount, so a place shown with activity
     * also counts toward the wider span.
     */
    fun isActivityCountAboveZero(): Boolean {
        return statistics!=null && statistics.activityCountWithParticipants > 0
    }


}
