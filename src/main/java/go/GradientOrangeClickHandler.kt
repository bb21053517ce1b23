/*
 * Switches the sticker title to the orange interest gradient after animating the
 * imageViewGradien4Anim pair with the sheet's animateGradient.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientOrangeClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.animateGradient(
                fragment.binding.imageViewGradien4Anim1,
                fragment.binding.imageViewGradien4Anim2
        )

        fragment.binding.stickerTitleText.setGradient(fragment.resources.getIntArray(R.array.gradient_interest_orange))
    }
}
