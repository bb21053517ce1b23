/*
 * Top-level forwarders, so that screens reach app.gradient and the place model through this
 * package's imports alone.
 */
package extensions

import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.models.place.Point
import com.sytazo.app.models.place.formatTime as formatPointTime

/*
 * Helpers the screens import from this package: the set-five gradient loop on a gradient view,
 * the notification text truncator, and a place's opening time as text.
 */

fun QuatroGradeView.animateSetFive() = app.gradient.animateSetFive(this)

fun QuatroGradeView.cancelSetFive() = app.gradient.cancelSetFive(this)

fun createTextTruncator(): (String) -> String = app.gradient.createTextTruncator()

/**
 * The import alias makes this call reach the place package's formatTime rather than this
 * same-named extension. A null point is passed on as the receiver.
 */
fun Point?.formatTime(is24h: Boolean): String = formatPointTime(is24h)
