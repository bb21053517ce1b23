/*
 * Comment payload whose mutable ids default to empty strings, while the comment itself must be
 * passed.
 */
package com.sytazo.app.models.notifications.payload

import com.sytazo.app.models.EventComment

data class PayloadComment(
	var activityId: String? = "",
	var commentId: String? = "",
	val comment: EventComment?,
	val count: Int? = 0
) : BasePayload
