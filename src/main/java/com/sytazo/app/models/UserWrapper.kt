/*
 * Serializable pairing of a creation date with a user that may be null.
 */
package com.sytazo.app.models

import java.io.Serializable
import java.util.Date

data class UserWrapper(
        val created: Date,
        val user: User?
) : Serializable
