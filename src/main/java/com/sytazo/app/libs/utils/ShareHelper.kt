/*
 * Both methods build the same plain-text ACTION_SEND intent and start it from the given activity;
 * they differ only in how the receiving app is chosen.
 */
package com.sytazo.app.libs.utils

import android.app.Activity
import android.content.Intent

/** Shares a text through the system: to one app, or through the share sheet. */
object ShareHelper {

    /**
     * Sends [text] to the app of [packageName]; throws ActivityNotFoundException when that app
     * can't take it.
     */
    @JvmStatic
    fun shareToPackage(activity: Activity, packageName: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(packageName)
        activity.startActivity(intent)
    }

    /** The system's share sheet with [text]. */
    @JvmStatic
    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        // A null title leaves the chooser's heading to the system.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
