/*
 * Builds a fresh bottom sheet on each click for choosing event visibility. The friends and secret
 * buttons are styled from the access-options permission and the user's pro status, and both labels
 * are filled from the app component's notifier. Each of the three buttons gets a visibility
 * handler that receives the sheet.
 */
package app.event.participants

import android.view.View
import app.di.AppComponent
import app.gradient.setHapticDebouncedClick
import app.ui.binding.VisibilityChoiceBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.ui.event.CreateEventViewModel
import app.util.ViewUtils

class EventVisibilityDialogClick(
    private val fragment: CreateEventFragment,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        with(fragment) {
            // Inflated with a null parent, so the root is laid out only once it becomes the
            // sheet's content.
            val tr = VisibilityChoiceBinding.bind(
                layoutInflater.inflate(
                    R.layout.ballon_event_visibility_selector,
                    null,
                    false
                )
            )

            val mBottomSheetDialog = BottomSheetDialog(requireActivity())
            // Read once and handed to the friends and secret handlers, so they see the permission
            // as it was when the sheet opened.
            val _hasActivityAccessOptions = permissions.hasActivityAccessOptions

            mBottomSheetDialog.setContentView(tr.root)
            val buttonSecret = tr.buttonSecret
            val buttonFriends = tr.buttonFriends
            val imageView43 = tr.imageView43
            val imageView42 = tr.imageView42

            if (!_hasActivityAccessOptions) {
                buttonFriends.setBackgroundColor(requireContext().getColor(R.color.colorOverlay))
                buttonSecret.setBackgroundColor(requireContext().getColor(R.color.colorOverlay))
            } else {
                ViewUtils.hide(imageView42)
                ViewUtils.hide(imageView43)
            }

            // A pro user loses both image views whatever the permission; a null view model or user
            // counts as not pro, so only non-pro users without the options keep them.
            val activityPrivacyViewModel = viewModel as CreateEventViewModel?
            if (activityPrivacyViewModel?.currentUser?.isPro ?: false) {
                ViewUtils.hide(imageView42)
                ViewUtils.hide(imageView43)
            }

            // The cast throws unless ViewUtils.appComponent is an AppComponent.
            val secondaryPro =
                (ViewUtils.appComponent as AppComponent).notifier.textViewSecondary()
            tr.textViewSecondary.text = secondaryPro
            val primaryPro =
                (ViewUtils.appComponent as AppComponent).notifier.textViewPrimary()
            tr.textViewPrimary.text = primaryPro

            tr.buttonPublic setHapticDebouncedClick PublicVisibilityHandler(
                fragment,
                mBottomSheetDialog
            )

            buttonFriends setHapticDebouncedClick FriendsVisibilityHandler(
                _hasActivityAccessOptions,
                fragment,
                mBottomSheetDialog
            )

            buttonSecret setHapticDebouncedClick SecretVisibilityHandler(
                _hasActivityAccessOptions,
                fragment,
                mBottomSheetDialog
            )

            // Shown only after every button has its handler attached.
            mBottomSheetDialog.show()
        }
    }
}
