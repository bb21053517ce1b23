/*
 * Switches the sticker title to the pink interest gradient after animating the
 * imageViewGradien3Anim pair.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientPinkClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        var gradientAnim1 = fragment.binding.imageViewGradien3Anim1
        var gradientAnim2 = fragment.binding.imageViewGradien3Anim2
        fragment.animateGradient(gradientAnim1, gradientAnim2)

        var gradientInterestPink = fragment.resources.getIntArray(R.array.gradient_interest_pink)
        // apply only scopes the setGradient call to the title view.
        fragment.binding.stickerTitleText.apply {
            setGradient(gradientInterestPink)
        }
    }
}
