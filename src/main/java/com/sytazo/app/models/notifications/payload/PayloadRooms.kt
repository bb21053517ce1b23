/*
 * Wraps a single non-null room id so it can be passed as a BasePayload.
 */
package com.sytazo.app.models.notifications.payload

data class PayloadRooms(
	val roomId: String
) : BasePayload
