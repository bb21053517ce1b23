/*
 * Switches the sticker title to the referral gradient after animating the imageViewGradien2Anim
 * pair.
 */
package go

import android.view.View
import com.sytazo.app.R

class GradientReferralClickHandler(

        private val fragment: BottomSheetInstagram
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Named arguments keep the pair's order explicit, with Anim1 first and Anim2 second.
        fragment.animateGradient(
                fragmentView1 = fragment.binding.imageViewGradien2Anim1,
                fragmentView2 = fragment.binding.imageViewGradien2Anim2
        )
        //animategradient

        fragment.binding.stickerTitleText.setGradient(fragment.resources.getIntArray(R.array.gradient_color_referral))
    }
}
