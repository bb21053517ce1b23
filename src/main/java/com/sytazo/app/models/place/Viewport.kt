/*
 * Pairs two LatLng values, low and high, in one Java-serializable data class.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class Viewport(
    val low: LatLng,
    val high: LatLng
) : Serializable
