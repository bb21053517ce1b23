/*
 * Row model for the delimiter layout that binds no data; bind only casts the binding it is given.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.RootViewBinding
import com.sytazo.app.R

class DelimiterModel : ViewBindingModel<RootViewBinding>(R.layout.viewholder_delimiter) {
  val b: Boolean = true

  override fun bind(viewBinding: RootViewBinding) {
    viewBinding as RootViewBinding
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DelimiterModel) return false

    // b is always true, so every DelimiterModel equals every other and all of them hash to 1.
    if (b != other.b) return false

    return true
  }

  override fun hashCode(): Int {
    return if (b) 1 else 0
  }

  override fun toString(): String {
    return "DelimiterViewHolder(b=$b)"
  }
}
