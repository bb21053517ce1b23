/*
 * Serializable calendar date stored as separate year, month and day integers.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class GoogleDate(val year:Int, val month:Int, val day:Int): Serializable
