/*
 * Positive-button handler for the location resolution dialog. It starts the Play services
 * resolution flow when the exception is resolvable, and it dismisses the dialog in every case.
 */
package app.location2

import android.content.DialogInterface
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.sytazo.app.libs.locus.LocusActivity

class LocationResolutionListener(
    val activity: LocusActivity,
    val exception: Exception
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Try to perform the resolution
        if (exception is ResolvableApiException) {
            val resolvable = exception as ResolvableApiException
            try {
                // 545 is the request code for the settings resolution result
                resolvable.startResolutionForResult(activity, 545)
            } catch (ex: IntentSender.SendIntentException) {
                // A failed launch is only printed, and execution falls through to dismiss the
                // dialog.
                ex.printStackTrace()
            }
        }
        di.dismiss()
    }
}
