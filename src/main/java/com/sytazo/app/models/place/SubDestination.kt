/*
 * Holds a sub-destination's name and id as one Java-serializable value.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class SubDestination(
    val name: String,
    val id: String
) : Serializable
