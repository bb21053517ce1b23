/*
 * Handles a button of the location dialogs. The dialog is always dismissed first. Then kind 1
 * reports the failure to LocusActivity, and any other kind retries by starting the updates.
 */
package app.location2

import android.content.DialogInterface
import com.sytazo.app.libs.locus.LocusActivity

/**
 * Buttons of the location dialogs; [kind] 1 is "cancel" of the settings resolution dialog, which
 * ends the request with a failure.
 */
class LocationDialogClickListener(private val activity: LocusActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            1 -> activity.notifyFailure("resolution_denied")
            else -> activity.startLocationUpdates()
        }
    }
}
