/*
 * A serializable event search filter whose defaults select everything: "all" markers for date,
 * types and participation fee, every interest from InterestResources, and only the active status.
 */
package com.sytazo.app.models.filter

import com.sytazo.app.models.SimpleLocation
import interests.InterestResources
import java.io.Serializable
import java.util.Date

/**
 * The "all" markers matter to toDTO, which nulls types and participationFee whenever their set
 * contains "all".
 */
class FilterEvent(
    var date: String? = "all",
    var types: Set<String>? = listOf("all").toSet(),
    var participationFee: Set<String>? = listOf("all").toSet(),
    var interests: Set<String> = InterestResources.all().toSet(),
    var from: Date? = null,
    var to: Date? = null,

    var location: SimpleLocation? = null,
    var meetingPoint: SimpleLocation? = null,
    var radius: Int = 30,
    var hideSponsored: Boolean = false,
    var statuses: List<String> = listOf("active")
): Serializable
