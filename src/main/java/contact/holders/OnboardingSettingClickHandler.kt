/*
 * On a tap, shows a themed dialog asking for contact permission. Allow passes the onboarding
 * holder to a DialogActionListener, and Decline sets no listener.
 */
package contact.holders

import android.view.View
import app.dialogs.DialogActionListener
import app.dialogs.ThemedDialogBuilder
import app.ui.binding.LikeSettingBinding
import com.sytazo.app.R

class OnboardingSettingClickHandler(
  private val binding: LikeSettingBinding,
  private val holder: ContactOnboardingPermissionViewHolder
): (View) -> Unit {

  override fun invoke(view: View) {
    val builder = ThemedDialogBuilder(binding.rootLayout.context, 0)
    builder.message(R.string.friends_contact_permission_prompt)
    builder.setPositiveButton(R.string.allow, DialogActionListener(holder, 2))
        .setNegativeButton(R.string.decline, null)
        .display()
  }

}
