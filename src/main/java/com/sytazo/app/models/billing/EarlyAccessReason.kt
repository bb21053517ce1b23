/*
 * Pairs a mutable reason with a user type; Java-serializable.
 */
package com.sytazo.app.models.billing

import java.io.Serializable

data class EarlyAccessReason(var reason: String, var userType: String) : Serializable
