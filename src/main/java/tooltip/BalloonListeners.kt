/*
 * Adapters between Balloon tooltips and plain callbacks. The click adapter forwards to a
 * FunctionClickListener, the dismiss adapter closes the balloon and then notifies, and the
 * runnable shows a balloon centred on a view.
 */
package tooltip

import android.view.View
import android.widget.PopupWindow
import com.skydoves.balloon.Balloon

/** What a tour balloon runs when it is clicked. */
fun interface FunctionClickListener {
    /**
     * Being fun interfaces, both accept a Kotlin lambda directly.
     */
    fun onBalloonClick(view: View)
}

/** What a tour balloon runs when it closes. */
fun interface FunctionDismissAction {
    fun onBalloonDismiss()
}

/** A click on the balloon's content runs [listener]. */
class BalloonClickListener(private val balloon: Balloon, private val listener: FunctionClickListener) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view is passed through unchanged.
        listener.onBalloonClick(v)
    }
}

/** The balloon's window closed: its overlay goes too, then [action] runs. */
class BalloonDismissListener(private val balloon: Balloon, private val action: FunctionDismissAction) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        balloon.dismiss()
        // Runs after dismiss, so the action sees the balloon already closed.
        action.onBalloonDismiss()
    }
}

/** Posted on the anchor once it is laid out: shows the balloon over the anchor's centre. */
class BalloonAnchorRunnable(
    private val balloon: Balloon,
    private val anchor: View,
    private val shown: Balloon,
    private val anchorView: View
) : Runnable {
    override fun run() {
        shown.showAtCenter(anchorView)
    }
}
