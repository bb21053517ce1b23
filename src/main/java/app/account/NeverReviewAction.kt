/*
 * Handles a never-review choice: calls N() on the settings repository, stores the preference
 * "app_review_never" as true, then dismisses the dialog.
 */
package app.account

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.di.AppComponentAccessors

class NeverReviewAction(
    private val reviewRepository: AppComponentAccessors,
    private val dialog: AlertDialog
) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        reviewRepository.settingsRepository.N()
        // subscribe() with no callbacks starts the save and returns at once, so the dialog closes
        // without waiting for it.
        reviewRepository.locationRepository.saveUserPreference(
            true,
            "app_review_never"
        ).subscribe()
        dialog.dismiss()
    }

}
