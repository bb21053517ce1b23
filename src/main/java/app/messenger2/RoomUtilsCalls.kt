package app.messenger2

import app.di.AppComponentAccessors
import app.services.ServerTimeStamp

/** The server's clock, in milliseconds (how old a message is). */
fun ServerTimeStamp.now(): Long = currentMillis()

/** The local room store. */
val AppComponentAccessors.roomSource get() = roomSource()
