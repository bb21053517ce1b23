/*
 * A serializable place filter with a radius defaulting to 30, optional coordinates and optional
 * map bounds.
 */
package com.sytazo.app.models.filter

import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable

class FilterPlace(
    var radius: Int = 30,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var latLngBounds: LatLngBounds? = null
) : Serializable
