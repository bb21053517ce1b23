/*
 * share forwards to the Activity.shareText extension below, which opens the system chooser around
 * a plain-text ACTION_SEND intent.
 */
package com.sytazo.app.libs.utils

import android.app.Activity
import android.content.Intent

/**
 * Shares a plain text (an invite text, a link) through the system share sheet.
 */
object UserFacetsZipper {

    @JvmStatic
    fun share(activity: Activity, text: String) {
        activity.shareText(text)
    }
}

/**
 * Opens the system chooser with [text] as the text to send.
 */
fun Activity.shareText(text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // The chooser is started instead of the send intent itself, so the user always picks the
    // target app.
    startActivity(Intent.createChooser(send, null))
}
