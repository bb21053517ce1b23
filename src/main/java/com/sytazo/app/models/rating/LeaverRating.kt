/*
 * Marks one leaving entry by its id as excused, which it is by default.
 */
package com.sytazo.app.models.rating

import java.io.Serializable

data class LeaverRating(var leavingId: String, var excused: Boolean= true): Serializable
