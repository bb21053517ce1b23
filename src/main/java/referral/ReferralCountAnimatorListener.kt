/*
 * Each animation frame fills the referral count format with the animator's current Int value and
 * the fixed referralCount. With referralCount 5, frames fill it with "1" and "5", then "2" and
 * "5", and so on.
 */
package referral

import android.animation.ValueAnimator
import com.sytazo.app.R

class ReferralCountAnimatorListener(private val fragment: BottomSheetReferral, private val referralCount: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val str = fragment.getString(R.string.referral_count_count).format((valueAnimator.animatedValue as Int).toString(), referralCount.toString())
        fragment.binding.referralCountText.text = str
    }
}
