/*
 * Error callback that ignores the code it receives and always shows the date-limit snackbar.
 */
package app.event.participants

import com.sytazo.app.R

class DateLimitErrorHandler(val fragment: CreateEventFragment) : Function1<Int?, Unit> {
    override fun invoke(p1: Int?): Unit {
        fragment.makeSnackbar(fragment.getString(R.string.event_date_limit_error)).show()
        return Unit
    }

}
