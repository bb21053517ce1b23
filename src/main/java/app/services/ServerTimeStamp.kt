/*
 * Declares the server-corrected clock, as epoch milliseconds and as a Date.
 */
package app.services

import java.util.Date

/** The clock of the server: the device clock corrected by the offset the server reports. */
interface ServerTimeStamp {

    fun currentMillis(): Long

    fun currentDate(): Date
}
