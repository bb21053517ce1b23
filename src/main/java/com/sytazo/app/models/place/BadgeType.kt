/*
 * Defines the allowed badge type strings as constants, plus a source-only annotation that limits
 * annotated String values to them. The StringDef list names the same constants that the companion
 * object declares, so lint flags any annotated parameter, field or return value that receives a
 * string outside the set. Each value is its constant's name in lowercase snake_case, and both
 * lists are in alphabetical order. Nothing is checked at runtime, so a String built from parsed
 * data is never validated by this annotation.
 */
package com.sytazo.app.models.place

import androidx.annotation.StringDef

/**
 * SOURCE retention keeps the annotation only for lint and the compiler. It is left out of class
 * files, so reflection cannot see it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    BadgeType.AMERICAN_RESTAURANT,
    BadgeType.AMUSEMENT_CENTER,
    BadgeType.AMUSEMENT_PARK,
    BadgeType.AQUARIUM,
    BadgeType.ART_GALLERY,
    BadgeType.ATHLETIC_FIELD,
    BadgeType.BAKERY,
    BadgeType.BANQUET_HALL,
    BadgeType.BAR,
    BadgeType.BARBECUE_RESTAURANT,
    BadgeType.BED_AND_BREAKFAST,
    BadgeType.BOWLING_ALLEY,
    BadgeType.BRAZILIAN_RESTAURANT,
    BadgeType.BREAKFAST_RESTAURANT,
    BadgeType.BRUNCH_RESTAURANT,
    BadgeType.CAFE,
    BadgeType.CAMPGROUND,
    BadgeType.CAMPING_CABIN,
    BadgeType.CASINO,
    BadgeType.CHINESE_RESTAURANT,
    BadgeType.COFFEE_SHOP,
    BadgeType.COMMUNITY_CENTER,
    BadgeType.CONVENTION_CENTER,
    BadgeType.CULTURAL_CENTER,
    BadgeType.DOG_PARK,
    BadgeType.EVENT_VENUE,
    BadgeType.FITNESS_CENTER,
    BadgeType.FRENCH_RESTAURANT,
    BadgeType.GREEK_RESTAURANT,
    BadgeType.GYM,
    BadgeType.HAMBURGER_RESTAURANT,
    BadgeType.HIKING_AREA,
    BadgeType.HISTORICAL_LANDMARK,
    BadgeType.ICE_CREAM_SHOP,
    BadgeType.INDIAN_RESTAURANT,
    BadgeType.INDONESIAN_RESTAURANT,
    BadgeType.ITALIAN_RESTAURANT,
    BadgeType.JAPANESE_RESTAURANT,
    BadgeType.KOREAN_RESTAURANT,
    BadgeType.LEBANESE_RESTAURANT,
    BadgeType.LIBRARY,
    BadgeType.MARINA,
    BadgeType.MEAL_TAKEAWAY,
    BadgeType.MEDITERRANEAN_RESTAURANT,
    BadgeType.MEXICAN_RESTAURANT,
    BadgeType.MIDDLE_EASTERN_RESTAURANT,
    BadgeType.MOVIE_THEATER,
    BadgeType.MUSEUM,
    BadgeType.NATIONAL_PARK,
    BadgeType.NIGHT_CLUB,
    BadgeType.PARK,
    BadgeType.PIZZA_RESTAURANT,
    BadgeType.PLAYGROUND,
    BadgeType.RAMEN_RESTAURANT,
    BadgeType.SANDWICH_SHOP,
    BadgeType.SEAFOOD_RESTAURANT,
    BadgeType.SPA,
    BadgeType.SPANISH_RESTAURANT,
    BadgeType.SPORTS_CLUB,
    BadgeType.SPORTS_COMPLEX,
    BadgeType.STADIUM,
    BadgeType.STEAK_HOUSE,
    BadgeType.SUSHI_RESTAURANT,
    BadgeType.SWIMMING_POOL,
    BadgeType.THAI_RESTAURANT,
    BadgeType.TOURIST_ATTRACTION,
    BadgeType.TURKISH_RESTAURANT,
    BadgeType.UNIVERSITY,
    BadgeType.VEGAN_RESTAURANT,
    BadgeType.VEGETARIAN_RESTAURANT,
    BadgeType.VIETNAMESE_RESTAURANT,
    BadgeType.WEDDING_VENUE,
    BadgeType.ZOO)
/**
 * The annotation declares no elements and only qualifies String declarations. Its companion object
 * holds the allowed values, so callers write BadgeType.BAR instead of the raw text.
 */
annotation class BadgeType {
    // The values must be compile-time constants because annotation arguments such as the StringDef
    // list have to be constant. To add a type, add a constant here and also add its name to the
    // StringDef list. If the name is missing from that list, lint rejects the new value wherever
    // an annotated String is expected.
    companion object {
        /**
         * Values compare as exact, case-sensitive strings, so "American_Restaurant" would not
         * match this constant.
         */
        const val AMERICAN_RESTAURANT = "american_restaurant"
        const val AMUSEMENT_CENTER = "amusement_center"
        const val AMUSEMENT_PARK = "amusement_park"
        const val AQUARIUM = "aquarium"
        const val ART_GALLERY = "art_gallery"
        const val ATHLETIC_FIELD = "athletic_field"
        const val BAKERY = "bakery"
        const val BANQUET_HALL = "banquet_hall"
        const val BAR = "bar"
        const val BARBECUE_RESTAURANT = "barbecue_restaurant"
        const val BED_AND_BREAKFAST = "bed_and_breakfast"
        const val BOWLING_ALLEY = "bowling_alley"
        const val BRAZILIAN_RESTAURANT = "brazilian_restaurant"
        const val BREAKFAST_RESTAURANT = "breakfast_restaurant"
        const val BRUNCH_RESTAURANT = "brunch_restaurant"
        const val CAFE = "cafe"
        const val CAMPGROUND = "campground"
        const val CAMPING_CABIN = "camping_cabin"
        const val CASINO = "casino"
        const val CHINESE_RESTAURANT = "chinese_restaurant"
        const val COFFEE_SHOP = "coffee_shop"
        const val COMMUNITY_CENTER = "community_center"
        const val CONVENTION_CENTER = "convention_center"
        const val CULTURAL_CENTER = "cultural_center"
        const val DOG_PARK = "dog_park"
        const val EVENT_VENUE = "event_venue"
        const val FITNESS_CENTER = "fitness_center"
        const val FRENCH_RESTAURANT = "french_restaurant"
        const val GREEK_RESTAURANT = "greek_restaurant"
        const val GYM = "gym"
        const val HAMBURGER_RESTAURANT = "hamburger_restaurant"
        const val HIKING_AREA = "hiking_area"
        const val HISTORICAL_LANDMARK = "historical_landmark"
        const val ICE_CREAM_SHOP = "ice_cream_shop"
        const val INDIAN_RESTAURANT = "indian_restaurant"
        const val INDONESIAN_RESTAURANT = "indonesian_restaurant"
        const val ITALIAN_RESTAURANT = "italian_restaurant"
        const val JAPANESE_RESTAURANT = "japanese_restaurant"
        const val KOREAN_RESTAURANT = "korean_restaurant"
        const val LEBANESE_RESTAURANT = "lebanese_restaurant"
        const val LIBRARY = "library"
        const val MARINA = "marina"
        const val MEAL_TAKEAWAY = "meal_takeaway"
        const val MEDITERRANEAN_RESTAURANT = "mediterranean_restaurant"
        const val MEXICAN_RESTAURANT = "mexican_restaurant"
        const val MIDDLE_EASTERN_RESTAURANT = "middle_eastern_restaurant"
        const val MOVIE_THEATER = "movie_theater"
        const val MUSEUM = "museum"
        const val NATIONAL_PARK = "national_park"
        const val NIGHT_CLUB = "night_club"
        /**
         * PARK is a separate value from DOG_PARK and NATIONAL_PARK. Since "park" is a suffix of
         * both, matching must compare whole strings.
         */
        const val PARK = "park"
        const val PIZZA_RESTAURANT = "pizza_restaurant"
        const val PLAYGROUND = "playground"
        const val RAMEN_RESTAURANT = "ramen_restaurant"
        const val SANDWICH_SHOP = "sandwich_shop"
        const val SEAFOOD_RESTAURANT = "seafood_restaurant"
        const val SPA = "spa"
        const val SPANISH_RESTAURANT = "spanish_restaurant"
        const val SPORTS_CLUB = "sports_club"
        const val SPORTS_COMPLEX = "sports_complex"
        const val STADIUM = "stadium"
        const val STEAK_HOUSE = "steak_house"
        const val SUSHI_RESTAURANT = "sushi_restaurant"
        const val SWIMMING_POOL = "swimming_pool"
        const val THAI_RESTAURANT = "thai_restaurant"
        const val TOURIST_ATTRACTION = "tourist_attraction"
        const val TURKISH_RESTAURANT = "turkish_restaurant"
        const val UNIVERSITY = "university"
        const val VEGAN_RESTAURANT = "vegan_restaurant"
        const val VEGETARIAN_RESTAURANT = "vegetarian_restaurant"
        const val VIETNAMESE_RESTAURANT = "vietnamese_restaurant"
        const val WEDDING_VENUE = "wedding_venue"
        /**
         * ZOO ends the alphabetical order. Keeping new entries in the same order in both lists
         * makes them easy to compare.
         */
        const val ZOO = "zoo"
    }
}
