/*
 * Click action that opens a date picker through DatePickerHelper.showDatePicker, passing the
 * stored activity, user and handler.
 */
package app.account

import android.app.Activity
import android.view.View
import com.sytazo.app.models.User

class UserClickAction(
    private val activity: Activity,
    private val user: User,
    private val dialogHandler: DatePickerHelper
) : (View) -> Unit {

    override fun invoke(p1: View) {
        DatePickerHelper.showDatePicker(activity, user, dialogHandler)
    }
}
