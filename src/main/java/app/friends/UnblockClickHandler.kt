/*
 * On click, switches the row's button to its loader state and then asks the model's delegate to
 * unblock its user.
 */
package app.friends

import android.view.View
import app.ui.binding.UnblockUserBinding

class UnblockClickHandler(
    val binding: UnblockUserBinding,
    val model: BlockedUserModel
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Show the loader while unblocking
        binding.buttonUnblock.setState(2)
        model.delegate.unblock(model.user)
    }

}
