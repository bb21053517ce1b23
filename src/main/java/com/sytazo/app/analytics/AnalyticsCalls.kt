package com.sytazo.app.analytics

import com.sytazo.app.models.Device
import eventlog.EventLogger
import org.json.JSONObject

/*
 * Members the analytics call under names their classes don't declare.
 */

/** the device's Android SDK level */
val Device.sdk: Int?
    get() = SDK

/** sends an event with its parameters as a JSON object (null values are left out) */
fun EventLogger.send(name: String, params: Map<String, *>) =
    send(name, JSONObject(params.filterValues { it != null }))
