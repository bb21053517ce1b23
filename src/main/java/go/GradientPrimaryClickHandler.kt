/*
 * Switches the sticker title to the primary gradient after animating the unnumbered
 * imageViewGradienAnim pair.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientPrimaryClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        var viewVal1 = fragment.binding.imageViewGradienAnim1

        var viewVal2 = fragment.binding.imageViewGradienAnim2
        fragment.animateGradient(viewVal1, viewVal2)

        var fragmentResources = fragment.resources
        // The color array is read from resources again on every click.
        val gradientColorList = fragmentResources.getIntArray(R.array.gradient_color_list_x)
        fragment.binding.stickerTitleText.setGradient(gradientColorList)

    }
}
