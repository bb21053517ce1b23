/*
 * On dismissal, clears the preview fragment's billing sheet and billing binding fields so the
 * fragment no longer references the closed dialog.
 */
package app.event.participants

import android.content.DialogInterface

class DialogDismissListener(private val fragment: PreviewEventFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(p1: DialogInterface) {
        fragment.apply {
            billingBottomSheet = null
            billingBinding = null
        }
    }
}
