/*
 * Serializable settings defaulting to birthday not hidden, contact by "friends", and rating not
 * shown.
 */
package com.sytazo.app.models

import java.io.Serializable

data class Settings(
        var hideBirthday: Boolean = false,
        var contactableBy: String = "friends",
        var showRating: Boolean = false) : Serializable
