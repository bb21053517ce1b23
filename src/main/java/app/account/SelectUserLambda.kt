/*
 * Click handler that passes the user bound at construction to the selection callback, then
 * dismisses the sheet.
 */
package app.account

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.models.User

class SelectUserLambda(
    private val onUserSelected: (User) -> Unit,
    private val user: User,
    private val sheet: BottomSheetDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        onUserSelected(user)
        sheet.dismiss()
    }
}
