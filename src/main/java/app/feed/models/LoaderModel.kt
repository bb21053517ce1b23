/*
 * Loader row model whose bind sets nothing. isLoading never reaches the view and only separates
 * models in equals, hashCode and toString.
 */
package app.feed.models

import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.ui.binding.LinearRootBinding
import com.sytazo.app.R

class LoaderModel(val isLoading: Boolean) : ViewBindingModel<LinearRootBinding>(R.layout.viewholder_loader_small) {
  override fun bind(viewBinding: LinearRootBinding) {
    viewBinding as LinearRootBinding
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoaderModel) return false

    if (isLoading != other.isLoading) return false

    return true
  }

  override fun hashCode(): Int {
    // true hashes to 1 and false to 0, so two models differ in hash exactly when they differ in
    // equals.
    return if (isLoading) 1 else 0
  }

  override fun toString(): String {
    return "LoaderEpoxyViewHolder(isLoading=$isLoading)"
  }
}
