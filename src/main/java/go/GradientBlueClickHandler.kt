/*
 * Switches the sticker title to the blue interest gradient after animating the
 * imageViewGradien5Anim pair with the sheet's animateGradient.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientBlueClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        var view1 = fragment.binding.imageViewGradien5Anim1;
        var view2 = fragment.binding.imageViewGradien5Anim2;
        fragment.animateGradient(view1, view2)
        fragment.binding.stickerTitleText.setGradient(fragment.resources.getIntArray(R.array.gradient_interest_blue))
    }
}
