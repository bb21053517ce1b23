/*
 * Wraps a single GoogleDate in a Serializable value with data-class equality.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class SpecialDay(
    val date: GoogleDate,
): Serializable
