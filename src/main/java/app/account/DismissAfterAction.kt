package app.account

import android.view.View
import com.google.android.material.bottomsheet.b_2

class DismissAfterAction(
    private val action: () -> Unit,
    private val dialog: b_2
) : Function1<View, Unit> {
    /**
     * The action runs first, and the dialog is dismissed only if it returns normally.
     */
    override fun invoke(view: View) {
        action.invoke()
        dialog.dismiss()
    }
}
