/*
 * Header row model for the size-16 header layout that puts its string into the title view of a
 * BoosterBinding. equals and hashCode use only that string.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.BoosterBinding
import com.sytazo.app.R

class H3Delimiter16Model(val string: String) :
  ViewBindingModel<BoosterBinding>(R.layout.viewholder_common_header_text16) {

  override fun bind(viewBinding: BoosterBinding) {
    (viewBinding as BoosterBinding).textTitle.text = string
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is H3Delimiter16Model) return false

    // Two headers with the same text compare equal whatever their identity, which is consistent
    // with the string-based hashCode.
    if (string != other.string) return false

    return true
  }

  override fun hashCode(): Int {
    return string.hashCode()
  }

  override fun toString(): String {
    return "H3Delimiter16ViewHolder(string=$string)"
  }
}
