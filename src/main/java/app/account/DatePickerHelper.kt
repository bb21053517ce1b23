/*
 * Holds the date bounds, dialog references and Rx subscriptions for a birthday picker, and opens a
 * spinner-style DatePickerDialog whose chosen date goes to a BirthdayPickerListener that gets this
 * helper as its fragment. Set maxDate before calling showDatePicker, because the picker is capped
 * by it when it opens.
 */
package app.account

import android.app.Activity
import android.app.DatePickerDialog
import androidx.appcompat.app.AlertDialog
import com.sytazo.app.R
import com.sytazo.app.models.User
import app.ui.binding.BirthdayBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar

class DatePickerHelper() {
    var minDate: Long = 0
    var maxDate: Long = 0
    var calendar: Calendar? = null

    var dialog: AlertDialog? = null
    var callbacks: BirthdayBinding? = null

    /**
     * SetHostClickAction hands the subscription for its login chain to this container.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        fun showDatePicker(
            activity: Activity,
            user: User,
            datePickerHelper: DatePickerHelper
        ) {
            // The picker starts on today's year, zero-based month and day, not on the user's
            // stored birthday.
            val dialog = DatePickerDialog(
                activity,
                R.style.DateDialogSpinner,
                BirthdayPickerListener(
                    activity = activity,
                    currentUser = user,
                    fragment = datePickerHelper
                ),
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            )
            // Only maxDate is applied to the picker here; minDate and calendar are not read by
            // this method.
            dialog.datePicker.maxDate = datePickerHelper.maxDate
            dialog.show()
        }
    }
}
