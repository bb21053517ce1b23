/*
 * Wraps a single non-null request id so it can be passed as a BasePayload.
 */
package com.sytazo.app.models.notifications.payload

data class PayloadRequest(
	val requestId: String
) : BasePayload
