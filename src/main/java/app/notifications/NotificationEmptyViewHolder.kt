/*
 * List item model for the empty notifications state. It inflates viewholder_notification_empty and
 * binds no data.
 */
package app.notifications

import app.ui.base.ViewBindingModel
import app.ui.binding.PlainLayoutBinding
import androidx.viewbinding.ViewBinding
import com.sytazo.app.R

data class NotificationEmptyViewHolder(
  val boolean: Boolean = true
) : ViewBindingModel<PlainLayoutBinding>(R.layout.viewholder_notification_empty) {
  override fun bindBinding(binding: PlainLayoutBinding) {
    // The cast only restates the parameter's type, so nothing is bound.
    binding as PlainLayoutBinding
  }
}
