/*
 * A read-write property over Event.isInterested: reads return it and writes assign it unchanged.
 */
package com.sytazo.app.ui.event

import com.sytazo.app.models.Event

/** Whether the user marked the event interested (Event.isInterested), as the event lists set it. */
var Event.interested: Boolean
    get() = isInterested
    set(value) {
        isInterested = value
    }
