/*
 * Header row for a profile activity count: pair.first picks upcoming or past, pair.second is
 * formatted into the matching string, and both header buttons are shown.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.BoosterCardBinding
import com.sytazo.app.R
import app.util.ViewUtils

class SingleHeaderModel(val pair: Pair<*, *>) :
  ViewBindingModel<BoosterCardBinding>(R.layout.viewholder_common_header_text) {

  override fun bind(viewBinding: BoosterCardBinding) {
    val binding = viewBinding as BoosterCardBinding
    val context = binding.root.context
    // Throws if pair.first is not a non-null Int. A null second becomes the text "null" through
    // toString.
    val direction = pair.first as Int
    val count = pair.second.toString()
    // 0 = upcoming activities, 1 = past activities
    val text = when (direction) {
      // For example, Pair(0, 3) formats profile_activities_next with "3", while Pair(1, 3) uses
      // profile_activities_before instead.
      0 -> String.format(
        context.getString(R.string.profile_activities_next),
        count
      )

      1 -> String.format(
        context.getString(R.string.profile_activities_before),
        count
      )

      else -> ""
    }
    // For any other direction the title is empty, but both buttons are still shown.
    binding.textTitle.text = text
    ViewUtils.show(binding.buttonSeeAll)
    ViewUtils.show(binding.buttonHide)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SingleHeaderModel) return false

    if (pair != other.pair) return false

    return true
  }

  override fun hashCode(): Int {
    return pair.hashCode()
  }

  override fun toString(): String {
    return "SingleHeaderEpoxyViewHolder(pair=$pair)"
  }
}
