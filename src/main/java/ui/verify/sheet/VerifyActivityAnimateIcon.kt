/*
 * Suspends 750 ms, then plays the activity's particle animation if its binding exists.
 */
package ui.verify.sheet

import com.sytazo.app.ui.verify.VerifyActivity
import kotlinx.coroutines.delay

suspend fun VerifyActivity.VerifyActivityAnimateIcon() {
    delay(750L)
    binding?.animationParticle?.playAnimation()
}
