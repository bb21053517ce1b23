package com.sytazo.app.libs.utils

import java.text.DateFormat

object DateFormats {
    /**
     * Uses the default locale and style when it is first accessed.
     */
    val dateFormat: DateFormat =
        DateFormat.getDateInstance()
}
