/*
 * Defines a source-only annotation that limits an annotated String field to ten fixed values,
 * which Android lint checks; the companion constants hold those values for callers to use.
 */
package com.sytazo.app.models.place

import androidx.annotation.StringDef

/**
 * SOURCE retention drops the annotation from compiled code, so nothing enforces it at runtime.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    PromotedType.TEAM_CHOICE,
    PromotedType.SYTAZO_HQ,
    PromotedType.MEETING_SPOT,
    PromotedType.CONNECT,
    PromotedType.FRIENDLY,
    PromotedType.URBAN,
    PromotedType.LEISURE_LAB,
    PromotedType.DISCOVERY,
    PromotedType.QUALITY,
    PromotedType.GESTION
)
annotation class PromotedType {
    companion object {
        const val TEAM_CHOICE = "team_choice"
        const val SYTAZO_HQ = "sytazo_hq"
        const val MEETING_SPOT = "meeting_spot"
        const val CONNECT = "connect_and_chill"
        const val FRIENDLY = "friendly_neighborhood"
        const val URBAN = "urban_hive"
        const val LEISURE_LAB = "leisure_lab"
        const val DISCOVERY = "discovery_zone"
        const val QUALITY = "quality_destination"
        const val GESTION = "gestion"
    }
}
