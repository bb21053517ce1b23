package app.account

import android.view.View
import com.google.android.material.bottomsheet.b_2

class DismissAfterAction2 (
    private val action: () -> Unit,
    private val dialog: b_2
) : Function1<View, Unit> {
    /**
     * If the action throws, dismiss is skipped and the dialog stays open.
     */
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
