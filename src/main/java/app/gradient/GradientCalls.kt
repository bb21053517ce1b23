package app.gradient

import android.app.Activity
import com.sytazo.app.models.Event

/*
 * Members the gradient helpers call under names their classes don't declare.
 */

/** true when interest can be shown in the event (active, not joined, not past) */
val Event.isInterestedEnable: Boolean
    get() = isInterestedEnable()

/** true once the event has started */
val Event.isPast: Boolean
    get() = isPast()

/** the sheet that explains the interest mark */
fun Activity.showOkSheet() = app.account.showOkSheet(this)

/** the link on a user's name that opens the profile */
typealias ProfileClickSpan = IntentClickSpan
