/*
 * Enumerates kinds of secondary hours; the unspecified entry comes first, so it has ordinal zero.
 */
package com.sytazo.app.models.place

enum class SecondaryHoursType {
    SECONDARY_HOURS_TYPE_UNSPECIFIED,
    DRIVE_THROUGH,
    HAPPY_HOUR,
    DELIVERY,
    TAKEOUT,
    KITCHEN,
    BREAKFAST,
    LUNCH,
    DINNER,
    BRUNCH,
    PICKUP,
    ACCESS,
    SENIOR_HOURS,
    ONLINE_SERVICE_HOURS,
}
