/*
 * Asks the delegate to request contact access, passing true for goToSettings.
 */
package contact.holders

import android.view.View

class PermissionSettingClickHandler(private val holder: ContactPermissionViewHolder): (View) -> Unit {

  override fun invoke(view: View) {
    holder.delegate.requestAccessSetting(true)
  }

}
