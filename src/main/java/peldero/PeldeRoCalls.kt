/*
 * Gives the guided tour short calls on its balloon builder and main binding, plus the text of a
 * tour step by name. Any step other than "step_2" gets the step 3 text.
 */
package peldero

import android.content.Context
import app.ui.binding.MainBinding
import app.util.ViewUtils
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.sytazo.app.R
import androidx.coordinatorlayout.widget.CoordinatorLayout

/* The guided tour's calls on the balloon builder and the main screen's binding, and its steps' texts. */

/** How the arrow is placed: 0 at [Balloon.Builder.arrowPosition] of the balloon, 1 at the anchor. */
internal var Balloon.Builder.Y: Int
    get() = arrowPositionRules.ordinal
    set(value) {
        // The value is the rule's ordinal, so writing back what the getter returned keeps the
        // rule. A value outside the enum's range throws ArrayIndexOutOfBoundsException.
        arrowPositionRules = ArrowPositionRules.values()[value]
    }

/** The main screen's root coordinator. */
internal val MainBinding.rootCoordinator: CoordinatorLayout get() = rootView

/** The text of a guided tour step ("step_2", "step_3"). */
fun ViewUtils.getPeldeRoString(context: Context, step: String): String = when (step) {
    "step_2" -> context.getString(R.string.peldero_step_2)
    else -> context.getString(R.string.peldero_step_3)
}
