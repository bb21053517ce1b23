/*
 * A blocked user in a list, with a mutable loading flag that is false by default.
 */
package com.sytazo.app.models

data class BlockedUser(
    val id: String,
    val name: String,
    val thumbnailUrl: String?,
    var isLoading: Boolean = false,
)
