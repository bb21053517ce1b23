package com.sytazo.app.models

import java.io.Serializable

/**
 * The object which represent a flag as a key and its value
 *
 */
class Flag(
        val key: String,
        val value: Any
) : Serializable
