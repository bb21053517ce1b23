/*
 * One linked account: sign-in providers, email, and optional photo and name.
 */
package com.sytazo.app.models

data class AuthAccount(
    val providers: List<String>,
    val obfuscated: String,
    val email: String,
    val photoUrl: String?,
    val name: String?,
)
