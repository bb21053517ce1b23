/*
 * Serializable geographic position held as latitude and longitude doubles.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class LatLng(val latitude:Double, val longitude:Double): Serializable
