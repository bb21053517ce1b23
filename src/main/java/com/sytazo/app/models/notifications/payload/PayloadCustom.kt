/*
 * Carries an action, link and text, each nullable and with no default.
 */
package com.sytazo.app.models.notifications.payload

data class PayloadCustom(
	val action: String?,
	val link: String?,
	val text: String?
) : BasePayload
