/*
 * Sends the user from a review prompt to the app's store listing. It records "app_reviewed" as
 * true, opens the listing in a store app or else in the browser, calls F() on the settings
 * repository and dismisses the dialog. The preference save is started but not awaited.
 */
package app.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sytazo.app.MainActivity
import app.di.AppComponentAccessors

class OpenStoreAction (
    private val reviewRepository: AppComponentAccessors,
    private val activity: MainActivity,
    private val dialog: AlertDialog
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        reviewRepository.locationRepository.saveUserPreference(
            true,
            "app_reviewed"
        ).subscribe()
        val context: Context = activity
        val uri = Uri.parse("market://details?id=com.sytazo.app")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // These flags keep the store page out of the activity history and open it as a separate
        // document task rather than on top of this activity's task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            // ActivityNotFoundException is thrown here when no installed app handles market: URIs.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the web listing
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.sytazo.app")
                )
            )
        }
        // F() and the dismissal run after either path, so they are reached only when one of the
        // startActivity calls returns without throwing.
        reviewRepository.settingsRepository.F()
        dialog.dismiss()
    }
}
