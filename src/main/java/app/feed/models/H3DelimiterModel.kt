/*
 * Section header row that writes its string into the card title and makes the see-all button
 * visible on every bind. Equality and hashing use the string alone.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.BoosterCardBinding
import com.sytazo.app.R
import app.util.ViewUtils

class H3DelimiterModel(val string: String) :
  ViewBindingModel<BoosterCardBinding>(R.layout.viewholder_common_header_text) {

  override fun bind(viewBinding: BoosterCardBinding) {
    val binding = viewBinding as BoosterCardBinding
    binding.textTitle.text = string
    // Because this runs on every bind, the button is visible after binding even if an earlier row
    // using the same binding hid it.
    ViewUtils.show(binding.buttonSeeAll)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is H3DelimiterModel) return false

    if (string != other.string) return false

    return true
  }

  override fun hashCode(): Int {
    return string.hashCode()
  }

  override fun toString(): String {
    return "H3DelimiterViewHolder(string=$string)"
  }
}
