/*
 * A click listener that plays a context-click haptic on the view before running the supplied block
 * with that view.
 */
package app.gradient

import android.view.HapticFeedbackConstants
import android.view.View

class HapticClickListener(val listenerBlock: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        listenerBlock.invoke(v)
    }

}
