/*
 * Holds mutable state shared by the birthday dialog's click handlers and dismiss listener, which
 * all work on one instance.
 */
package popups

import androidx.appcompat.app.AlertDialog
import app.ui.binding.BirthdayBinding
import java.util.Calendar

/**
 * The state of the map's forced birthday dialog, shown to a user without a birthday: today (UTC
 * millis), the calendar and the latest date allowed (18 years ago), the dialog and its views.
 */
class ForceBirthdayDialog {
    var today: Long = 0L
    var calendar: Calendar? = null
    var maxDate: Long = 0L
    /**
     * BirthdayDismissListener sets this to null, and the handlers treat null as a closed dialog.
     */
    var binding: BirthdayBinding? = null
    /**
     * Must be assigned before any handler dismisses it.
     */
    lateinit var dialog: AlertDialog
}
