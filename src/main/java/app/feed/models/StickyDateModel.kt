/*
 * Sticky date row model that writes its text into the header binding's date view. Equality and
 * hashing use only that text.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.HeaderBinding
import com.sytazo.app.R

class StickyDateModel(val text: String) : ViewBindingModel<HeaderBinding>(R.layout.viewholder_stciky_date) {
  override fun bind(viewBinding: HeaderBinding) {
    (viewBinding as HeaderBinding).textDate.text = text
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StickyDateModel) return false

    // Two date rows with the same text are equal, which keeps equals consistent with the
    // text-based hashCode.
    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int {
    return text.hashCode()
  }

  override fun toString(): String {
    return "SickyDateDelimiterViewHolder(string=$text)"
  }
}
