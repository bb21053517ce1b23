package com.sytazo.app.libs.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
    /**
     * Uses the default locale and style when it is first accessed.
     */
    val dateFormat: DateFormat =
        DateFormat.getDateInstance()

    /** The day of a date, for the chat's day separators ("Monday 12 December"). */
    val dayFormat: DateFormat =
        SimpleDateFormat("EEEE d MMMM", Locale.getDefault())
}
