/*
 * Holds a required activity id and a nullable count that defaults to zero.
 */
package com.sytazo.app.models.notifications.payload

data class PayloadActivity(
	val activityId: String,
	val count: Int? = 0
) : BasePayload
