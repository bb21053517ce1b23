/*
 * Maps an end-date error code to a snackbar. Code 1 shows the message about the start date and 2
 * shows the general end-date message. Null or any other code shows nothing.
 */
package app.event.participants

import com.sytazo.app.R

class EndDateErrorHandler(val fragment: CreateEventFragment) : Function1<Int?, Unit> {
    override fun invoke(error: Int?): Unit {
        when (error) {
            1 -> fragment.makeSnackbar(fragment.getString(R.string.event_end_date_error_start))
                .show()
            2 -> fragment.makeSnackbar(fragment.getString(R.string.event_end_date_error)).show()
        }
        return Unit
    }

}
