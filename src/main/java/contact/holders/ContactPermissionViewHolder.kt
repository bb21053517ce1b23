/*
 * Binds the card that asks for contact access. It sets the title and button text from the
 * notifier. On a tap, PermissionSettingClickHandler calls the delegate's requestAccessSetting with
 * true, with no dialog in between.
 */
package contact.holders

import android.app.Activity
import android.text.method.LinkMovementMethod
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.SettingsBinding
import com.sytazo.app.R
import com.sytazo.app.ui.epoxy.controllers.ContactEpoxyController
import holder.appComponent
import app.di.AppComponent

data class ContactPermissionViewHolder(
  val activity: Activity,
  val delegate: ContactEpoxyController.Delegate
): ViewBindingModel<SettingsBinding>(R.layout.viewholder_permission_contact) {

  override fun bind(viewBinding: SettingsBinding) {

    viewBinding.settingButton.setClickAction(PermissionSettingClickHandler(this))

    viewBinding.firstText.text = (appComponent as AppComponent).notifier.contactPermissionTitle()

    viewBinding.settingButton.text = (appComponent as AppComponent).notifier.contactPermissionSettings()

    // LinkMovementMethod makes links in the second text respond to taps.
    viewBinding.secondText.movementMethod = LinkMovementMethod.getInstance()

  }

  interface PermissionListener {

    fun requestAccessSetting(goToSettings: Boolean)

  }

}
