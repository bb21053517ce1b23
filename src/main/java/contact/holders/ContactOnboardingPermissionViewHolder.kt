/*
 * Binds the onboarding card that asks for contact access. The title and button text come from the
 * notifier. A tap on the button opens a confirmation dialog through OnboardingSettingClickHandler.
 */
package contact.holders

import android.app.Activity
import android.text.method.LinkMovementMethod
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.LikeSettingBinding
import com.sytazo.app.R
import com.sytazo.app.ui.epoxy.controllers.ContactEpoxyController
import holder.appComponent
import app.di.AppComponent

data class ContactOnboardingPermissionViewHolder(
  val activity: Activity,
  val delegate: ContactEpoxyController.Delegate
): ViewBindingModel<LikeSettingBinding>(R.layout.viewholder_permission_onboarding_contact) {

  override fun bind(viewBinding: LikeSettingBinding) {

    // The handler receives the binding so it can build its dialog from the root layout's context.
    viewBinding.buttonSetting.setClickAction(OnboardingSettingClickHandler(viewBinding, this))

    viewBinding.titleText.text = (appComponent as AppComponent).notifier.onboardingPermissionTitle()

    viewBinding.buttonSetting.text = (appComponent as AppComponent).notifier.contactPermissionSettings()

    // LinkMovementMethod lets links in the subtitle respond to taps.
    viewBinding.subtitleText.movementMethod = LinkMovementMethod.getInstance()

  }

  interface OnboardingPermissionListener {

    fun requestAccessSettingOnboarding(goToSettings: Boolean)

  }

}
