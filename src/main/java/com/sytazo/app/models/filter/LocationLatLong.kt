package com.sytazo.app.models.filter

import java.io.Serializable

/**
 * The position a search is restricted to, sent with the search filter
 */
data class LocationLatLong(var latitude: Double = 0.0,
                           var longitude: Double = 0.0) : Serializable
