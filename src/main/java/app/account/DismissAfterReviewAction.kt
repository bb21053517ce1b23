/*
 * Click lambda for a review prompt: calls V() on the settings repository reached through the
 * component accessors, then dismisses the AlertDialog, which may be tapped with a null view.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.AppComponentAccessors

class DismissAfterReviewAction (
    private val reviewRepository: AppComponentAccessors,
    private val dialog: AlertDialog
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        reviewRepository.settingsRepository.V()
        dialog.dismiss()
    }
}
