/*
 * Wraps a single Event as a BaseExtra, with data-class equality and copying.
 */
package com.sytazo.app.models.notifications.extra

import com.sytazo.app.models.Event

data class ExtraActivity(
	val activity: Event
) : BaseExtra
