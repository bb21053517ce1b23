package com.sytazo.app.models

/**
 * The session object to identify the user, with its client session token
 *
 */
data class IdentityIntent(val sessionId: String, val clientSessionToken: String)
