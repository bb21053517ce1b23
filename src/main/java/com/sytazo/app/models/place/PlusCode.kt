/*
 * Serializable value pairing the global and compound code strings, compared by value.
 */
package com.sytazo.app.models.place

import java.io.Serializable

data class PlusCode(
    val globalCode: String,
    val compoundCode: String,
): Serializable
