/*
 * Place is a serializable model of a venue, with helpers that pick its card width and its
 * localized badge and type labels. getSpanForType relies on getTypesCount. That method counts the
 * place's highlighted features (promotion, activity with participants, several amenity flags, a
 * price level above zero) plus each entry in types that appears in getEligibleTypes. A total above
 * two gives a span of 2. getTextFromPromoted and the top-level getTextFromPlaceType turn string
 * keys into string resources through the Context they are given, so the text follows that
 * Context's configuration.
 */
package com.sytazo.app.models.place

import android.content.Context
import com.sytazo.app.R
import com.sytazo.app.models.Location
import com.sytazo.app.models.statistics.PlaceStatistics
import java.io.Serializable

/**
 * Java serialization of a Place succeeds only if every nested type it holds (Location,
 * PlaceStatistics, PlacePhoto, PriceLevel, RegularOpeningHours) is serializable too. The var
 * fields displayName, calculatedDistance, icon and promoted can change after construction, and
 * because they are primary constructor properties, changing one also changes equals and hashCode.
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
    val regularOpeningHours: RegularOpeningHours?,
    val iconBackgroundColor: String = "",
    val iconMaskBaseUri: String = "",
    val websiteUri: String?,
    val internationalPhoneNumber: String?,
    val promotedType: String?
) : Serializable {

    // Counts the highlighted features of the place, including its eligible types
    /** The place's name as shown on screen. */
    val name: String
        get() = displayName

    /**
     * Each flag adds at most one, and goodForGroups adds nothing. For example, promoted = true,
     * liveMusic = true and types = ["bar", "store"] give 1 + 1 + 1 = 3, because "bar" is eligible
     * and "store" is not. A null statistics contributes zero instead of throwing, since the null
     * check runs before the field is read.
     */
    private fun getTypesCount(): Int {
        var count = 0
        if (promoted) count++
        if (statistics != null && statistics.activityCountWithParticipants > 0) count++
        if (goodForChildren) count++
        if (liveMusic) count++
        if (goodForWatchingSports) count++
        if (getPriceLevelInt(priceLevel) > 0) count++

        val eligibleTypes = getEligibleTypes()
        // The count is per occurrence, so a type repeated in types is counted each time it
        // appears. getEligibleTypes builds a fresh list on every call, and contains scans it
        // linearly.
        for (type in types) {
            if (eligibleTypes.contains(type)) {
                count++
            }
        }

        return count
    }

    /** getSpanForType, as the place cards read it. */
    @get:JvmName("spanForTypeValue")
    val spanForType: Int
        get() = getSpanForType()

    /**
     * This returns 2 only when the feature count is 3 or more. A count of 0, 1 or 2 gives 1, so in
     * the example above the span is 2. The spanForType property calls this method. Its getter is
     * renamed through JvmName because the default JVM getter name would clash with this method's
     * signature.
     */
    fun getSpanForType() : Int{
        if (getTypesCount() > 2){
            return 2
        }
        return 1
    }


    /**
     * The result does not depend on the promoted flag, so it yields a badge text even for places
     * that are not promoted. Keys are matched exactly and case-sensitively.
     */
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
                // A null promotedType, an unrecognized key and "team_choice" all resolve to the
                // same team-choice badge.
                null -> R.string.place_badge_team_choice
                else -> R.string.place_badge_team_choice
            }
        )
    }

    /**
     * This is the same test that getTypesCount applies to statistics. The smart cast after the
     * null check works because statistics is a val.
     */
    fun isActivityCountAboveZero(): Boolean {
        return statistics!=null && statistics.activityCountWithParticipants > 0
    }


}


/**
 * getTypesCount uses this list to decide which place types count toward the card span. Every key
 * here has a matching branch in getTextFromPlaceType. A new key should get a branch there too,
 * otherwise it will add to the span while showing an empty label.
 */
fun getEligibleTypes(): List<String> {
    return listOf(
        "american_restaurant",
        "amusement_center",
        "amusement_park",
        "aquarium",
        "art_gallery",
        "athletic_field",
        "bakery",
        "banquet_hall",
        "bar",
        "barbecue_restaurant",
        "bed_and_breakfast",
        "bowling_alley",
        "brazilian_restaurant",
        "breakfast_restaurant",
        "brunch_restaurant",
        "cafe",
        "campground",
        "camping_cabin",
        "casino",
        "chinese_restaurant",
        "coffee_shop",
        "community_center",
        "convention_center",
        "cultural_center",
        "dog_park",
        "event_venue",
        "fitness_center",
        "french_restaurant",
        "greek_restaurant",
        "gym",
        "hamburger_restaurant",
        "hiking_area",
        "historical_landmark",
        "ice_cream_shop",
        "indian_restaurant",
        "indonesian_restaurant",
        "italian_restaurant",
        "japanese_restaurant",
        "korean_restaurant",
        "lebanese_restaurant",
        "library",
        "marina",
        "meal_takeaway",
        "mediterranean_restaurant",
        "mexican_restaurant",
        "middle_eastern_restaurant",
        "movie_theater",
        "museum",
        "national_park",
        "night_club",
        "park",
        "playground",
        "pizza_restaurant",
        "ramen_restaurant",
        "sandwich_shop",
        "seafood_restaurant",
        "spa",
        "spanish_restaurant",
        "sports_club",
        "sports_complex",
        "stadium",
        "steak_house",
        "sushi_restaurant",
        "swimming_pool",
        "thai_restaurant",
        "tourist_attraction",
        "turkish_restaurant",
        "university",
        "vegan_restaurant",
        "vegetarian_restaurant",
        "vietnamese_restaurant",
        "wedding_venue",
        "zoo",
    )
}

/**
 * The type key is mapped to a localized label through the given Context. A null placeType or any
 * key without a branch returns an empty string rather than throwing, so callers should treat an
 * empty result as "no label". Matching is exact and case-sensitive.
 */
fun getTextFromPlaceType(context: Context, placeType: String?): String {
    return when (placeType) {
        "playground" -> context.getString(R.string.place_type_playground)
        "breakfast_restaurant" -> context.getString(R.string.place_type_breakfast_restaurant)
        "aquarium" -> context.getString(R.string.place_type_aquarium)
        "sports_complex" -> context.getString(R.string.place_type_sports_complex)
        "coffee_shop" -> context.getString(R.string.place_type_coffee_shop)
        "vietnamese_restaurant" -> context.getString(R.string.place_type_vietnamese_restaurant)
        "mediterranean_restaurant" -> context.getString(R.string.place_type_mediterranean_restaurant)
        "amusement_park" -> context.getString(R.string.place_type_amusement_park)
        "stadium" -> context.getString(R.string.place_type_stadium)
        "seafood_restaurant" -> context.getString(R.string.place_type_seafood_restaurant)
        "pizza_restaurant" -> context.getString(R.string.place_type_pizza_restaurant)
        "american_restaurant" -> context.getString(R.string.place_type_american_restaurant)
        "brunch_restaurant" -> context.getString(R.string.place_type_brunch_restaurant)
        "bakery" -> context.getString(R.string.place_type_bakery)
        "casino" -> context.getString(R.string.place_type_casino)
        "vegetarian_restaurant" -> context.getString(R.string.place_type_vegetarian_restaurant)
        "turkish_restaurant" -> context.getString(R.string.place_type_turkish_restaurant)
        "hiking_area" -> context.getString(R.string.place_type_hiking_area)
        "italian_restaurant" -> context.getString(R.string.place_type_italian_restaurant)
        "tourist_attraction" -> context.getString(R.string.place_type_tourist_attraction)
        "campground" -> context.getString(R.string.place_type_campground)
        "marina" -> context.getString(R.string.place_type_marina)
        "museum" -> context.getString(R.string.place_type_museum)
        "sushi_restaurant" -> context.getString(R.string.place_type_sushi_restaurant)
        "brazilian_restaurant" -> context.getString(R.string.place_type_brazilian_restaurant)
        "national_park" -> context.getString(R.string.place_type_national_park)
        "camping_cabin" -> context.getString(R.string.place_type_camping_cabin)
        "vegan_restaurant" -> context.getString(R.string.place_type_vegan_restaurant)
        "middle_eastern_restaurant" -> context.getString(R.string.place_type_middle_eastern_restaurant)
        "bed_and_breakfast" -> context.getString(R.string.place_type_bed_and_breakfast)
        "thai_restaurant" -> context.getString(R.string.place_type_thai_restaurant)
        "night_club" -> context.getString(R.string.place_type_night_club)
        "athletic_field" -> context.getString(R.string.place_type_athletic_field)
        "wedding_venue" -> context.getString(R.string.place_type_wedding_venue)
        "art_gallery" -> context.getString(R.string.place_type_art_gallery)
        "ramen_restaurant" -> context.getString(R.string.place_type_ramen_restaurant)
        "banquet_hall" -> context.getString(R.string.place_type_banquet_hall)
        "meal_takeaway" -> context.getString(R.string.place_type_meal_takeaway)
        "hamburger_restaurant" -> context.getString(R.string.place_type_hamburger_restaurant)
        "swimming_pool" -> context.getString(R.string.place_type_swimming_pool)
        "mexican_restaurant" -> context.getString(R.string.place_type_mexican_restaurant)
        "bar" -> context.getString(R.string.place_type_bar)
        "gym" -> context.getString(R.string.place_type_gym)
        "spa" -> context.getString(R.string.place_type_spa)
        "zoo" -> context.getString(R.string.place_type_zoo)
        "cafe" -> context.getString(R.string.place_type_cafe)
        "park" -> context.getString(R.string.place_type_park)
        "amusement_center" -> context.getString(R.string.place_type_amusement_center)
        "convention_center" -> context.getString(R.string.place_type_convention_center)
        "library" -> context.getString(R.string.place_type_library)
        "greek_restaurant" -> context.getString(R.string.place_type_greek_restaurant)
        "university" -> context.getString(R.string.place_type_university)
        "chinese_restaurant" -> context.getString(R.string.place_type_chinese_restaurant)
        "sports_club" -> context.getString(R.string.place_type_sports_club)
        "historical_landmark" -> context.getString(R.string.place_type_historical_landmark)
        "event_venue" -> context.getString(R.string.place_type_event_venue)
        "japanese_restaurant" -> context.getString(R.string.place_type_japanese_restaurant)
        "sandwich_shop" -> context.getString(R.string.place_type_sandwich_shop)
        "barbecue_restaurant" -> context.getString(R.string.place_type_barbecue_restaurant)
        "korean_restaurant" -> context.getString(R.string.place_type_korean_restaurant)
        "steak_house" -> context.getString(R.string.place_type_steak_house)
        "community_center" -> context.getString(R.string.place_type_community_center)
        "dog_park" -> context.getString(R.string.place_type_dog_park)
        "cultural_center" -> context.getString(R.string.place_type_cultural_center)
        "fitness_center" -> context.getString(R.string.place_type_fitness_center)
        "indian_restaurant" -> context.getString(R.string.place_type_indian_restaurant)
        "french_restaurant" -> context.getString(R.string.place_type_french_restaurant)
        "bowling_alley" -> context.getString(R.string.place_type_bowling_alley)
        "lebanese_restaurant" -> context.getString(R.string.place_type_lebanese_restaurant)
        "spanish_restaurant" -> context.getString(R.string.place_type_spanish_restaurant)
        "ice_cream_shop" -> context.getString(R.string.place_type_ice_cream_shop)
        "indonesian_restaurant" -> context.getString(R.string.place_type_indonesian_restaurant)
        "movie_theater" -> context.getString(R.string.place_type_movie_theater)
        else -> ""
    }
}
