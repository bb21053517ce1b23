/*
 * Serializable extra carrying a compliment count, which is zero unless given.
 */
package com.sytazo.app.models

import java.io.Serializable

data class ComplimentExtra(
    val count: Int = 0
) : Serializable
