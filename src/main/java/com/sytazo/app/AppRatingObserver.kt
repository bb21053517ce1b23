/*
 * Builds and shows the app rating dialog when the observed flag is true. It inflates the dialog
 * layout, shows it through a Material builder with a theme overlay and records that it was shown.
 * It then wires the three buttons to account actions, and each action gets the same dialog so it
 * can close it.
 */
package com.sytazo.app

import android.media.MediaPlayer
import app.gradient.setClickAction
import app.ui.binding.RateAppBinding
import app.account.DismissAfterReviewAction
import app.account.NeverReviewAction
import app.account.OpenStoreAction

class AppRatingObserver(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The model posts false when the dialog should not be shown this time.
        if (!p1) return
        val layoutInflater = activity.layoutInflater
        // Unchecked cast: throws if the view model is null or of another type.
        val vm = activity.viewModel as MainViewModel
        val environment = vm.environment
        // Inflated with a null parent and attachToRoot false, because the dialog built below
        // becomes the owner of the view, not a view group.
        val bindingView = layoutInflater.inflate(R.layout.dialog_app_rating, null, false)
        val binding = RateAppBinding.bind(bindingView)

        val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog).apply {
            setView(bindingView)
        }
        builder.setCancelable(true)
        // The sound plays while the dialog is still being built.
        MediaPlayer.create(activity, R.raw.success).start()
        // show() both creates and displays the dialog, and the button actions below need that
        // instance, so they can only be wired after this call.
        val dialog = builder.show()
        // Marked shown before any button is pressed, so dismissing by back or outside tap still
        // counts as shown.
        environment.getSettingsRepository().markRatingDialogShown()
        // Each action gets the dialog so it can close it after recording the choice.
        binding.buttonRate.setClickAction(
            OpenStoreAction(
                environment,
                activity,
                dialog,
            )
        )
        binding.buttonNotNow.setClickAction(
            DismissAfterReviewAction(
                environment,
                dialog,
            )
        )

        // button2 records a "never" choice through NeverReviewAction.
        binding.button2.setClickAction(
            NeverReviewAction(
                environment,
                dialog,
            )
        )
    }
}
