/*
 * Wraps a single photo URL in a Serializable value with data-class equality.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class PlacePhoto(
    val photoUrl: String
): Serializable
