/*
 * Click lambda for an event row in a bottom sheet: passes the chosen event to the callback, then
 * dismisses the sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.Event

class SelectEventAction(
    private val callback: (Event) -> Unit,
    private val event: Event,
    private val dialog: BottomSheetDialog
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        callback.invoke(event)
        dialog.dismiss()
    }
}
