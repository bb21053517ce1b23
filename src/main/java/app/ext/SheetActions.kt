/*
 * Two extensions for sheets: one forwards a view to hideKeyboard, the other starts the system
 * screen with this app's details.
 */
package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.util.hideKeyboard

/** Closes the soft keyboard opened for this view. */
fun Context.dismissKeyboard(view: View) = hideKeyboard(view)

/** Opens this app's page of the system settings (to grant a permission refused for good). */
fun Fragment.openAppSettings() {
    // The details screen needs a package URI holding this app's package name; requireContext
    // throws if the fragment is not attached.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", requireContext().packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
