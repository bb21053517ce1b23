/*
 * Opens a URI in a Custom Tab tinted with the theme's primary colour, or does nothing when no app
 * can view it.
 */
package app.gradient

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import logging.Logger
import com.sytazo.app.libs.utils.ThemeUtils
import androidx.browser.customtabs.CustomTabsIntent

fun Activity.openInCustomTab(uri: Uri) {
    val color: Int = ThemeUtils.resolvePrimaryColor(theme)
    val openIntent = Intent(Intent.ACTION_VIEW, uri)

    // No installed activity handles ACTION_VIEW for this URI, so no tab is launched.
    if (openIntent.resolveActivity(packageManager) == null) return

    try {
        CustomTabsIntent.Builder().apply {
            // Toolbar color is always fully opaque
            val customTabColor = (0xFF000000 or color.toLong()).toInt()
            setToolbarColor(customTabColor)
        }.build().launchUrl(this, uri)
    } catch (e: SecurityException) {
        // A launch refused with SecurityException is logged, not rethrown.
        Logger.log(e)
    }
}
