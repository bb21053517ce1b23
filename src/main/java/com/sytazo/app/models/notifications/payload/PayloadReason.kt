/*
 * Pairs a nullable reason with a nullable activity id, neither having a default.
 */
package com.sytazo.app.models.notifications.payload

data class PayloadReason(
	val reason: String?,
	val activityId: String?
): BasePayload
