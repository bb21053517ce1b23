/*
 * Binds one string into the body-text row's text view. Equality and hash depend only on that
 * string, so two models with the same text are interchangeable.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.DescriptionBinding
import com.sytazo.app.R

class BodyTextModel(val string: String) : ViewBindingModel<DescriptionBinding>(R.layout.viewholder_body_text) {
  override fun bind(viewBinding: DescriptionBinding) {
    (viewBinding as DescriptionBinding).textView.text = string
  }

  /**
   * Compares only string, matching hashCode, so equal models always share a hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BodyTextModel) return false

    if (string != other.string) return false

    return true
  }

  override fun hashCode(): Int {
    return string.hashCode()
  }

  override fun toString(): String {
    return "BodyTextEpoxyViewHolder(string=$string)"
  }
}
