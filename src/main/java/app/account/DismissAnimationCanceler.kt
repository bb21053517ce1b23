/*
 * When the dialog is dismissed, stops the icon image's property animation and clears any view
 * animation, so neither keeps running on a view that is no longer shown.
 */
package app.account

import android.content.DialogInterface
import app.ui.binding.PremiumErrorBinding

class DismissAnimationCanceler(private val dialogLayout: PremiumErrorBinding) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val starImage = dialogLayout.iconImage
        starImage.animate().cancel()
        starImage.clearAnimation()
    }
}
