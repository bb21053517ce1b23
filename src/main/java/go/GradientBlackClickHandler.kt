/*
 * Switches the sticker to the black theme by animating the imageViewGradien6Anim pair and applying
 * the black gradient colors to the title text.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientBlackClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        val gradient6Anim1View = fragment.binding.imageViewGradien6Anim1
        val gradient6Anim2View = fragment.binding.imageViewGradien6Anim2
        fragment.animateGradient(gradient6Anim1View, gradient6Anim2View)

        fragment.binding.stickerTitleText.setGradient(fragment.resources.getIntArray(R.array.gradient_black))
    }
}
