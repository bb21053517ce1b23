/*
 * Formats nullable dates for lists through DateUtils.
 */
package com.sytazo.app.libs.utils

import android.content.Context
import android.text.format.DateUtils
import java.util.Date

/**
 * The date as the lists show it, relative to now ("5 min. ago", "yesterday"); an empty string
 * when there is no date.
 */
fun Date?.formatRelativeDate(context: Context): String {
    if (this == null) return ""
    // Uses minute resolution; past a week the text switches to the date and time instead of a
    // relative phrase.
    return DateUtils.getRelativeDateTimeString(
        context, time, DateUtils.MINUTE_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
    ).toString()
}
