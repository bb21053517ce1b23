/*
 * Resets the premium offer's large ring when a pulse animation ends: it goes back to full scale
 * and full opacity, and the image is asked to lay out again.
 */
package actions

import android.widget.ImageView
import com.sytazo.app.MainActivity

/**
 * Ends one pulse of the premium offer banner's large ring: the ring is put back to its size and
 * shown again for the next pulse. [dp] is the ring's resting size.
 */
class PulseEndAction(
    private val dp: Int,
    private val image: ImageView?,
    private val activity: MainActivity
) : Runnable {
    override fun run() {
        // Without a premium offer binding there is no ring to reset, so the run returns at once.
        val ring = activity.premiumOfferBinding?.viewPulseLarge ?: return
        ring.scaleX = 1.0f
        ring.scaleY = 1.0f
        ring.alpha = 1.0f
        image?.requestLayout()
    }
}
