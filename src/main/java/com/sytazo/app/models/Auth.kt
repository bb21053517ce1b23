/*
 * Result of an account lookup: whether it exists, its user, and its linked accounts.
 */
package com.sytazo.app.models

data class Auth(
    val exists: Boolean,
    val auth: User?,
    val accounts: List<AuthAccount>?
)
