/*
 * Handles a tap on the referrer's follow control. It plays the like animation in place of the
 * label and swaps in NoOpClickAction, so later taps do nothing. Then it asks the view model to
 * follow the user.
 */
package referral

import android.view.View
import app.gradient.setClickAction
import com.sytazo.app.models.User
import app.util.invisible
import app.util.show

class FollowUserAction(private val fragment: RedeemCodeBottomSheet, private val user: User) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.apply {
            binding.includedProfile.animationViewLike.show()
            binding.includedProfile.animationViewLike.playAnimation()
            binding.includedProfile.textView.invisible()
            binding.includedProfile.container.setClickAction(NoOpClickAction)
            viewModel.inputs.follow(user)
        }
    }
}
