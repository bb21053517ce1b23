package com.sytazo.app.models

import java.io.Serializable

/**
 * A point by its coordinates only, as searches send it.
 */
data class SimpleLocation(
    val latitude: Double,
    val longitude: Double
) : Serializable
