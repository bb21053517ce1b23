/*
 * View holder over a simple linear binding's root whose bind ignores its item and draws nothing.
 */
package app.feed.models

import app.ui.base.BaseViewHolder
import app.ui.binding.SimpleLinearBinding

class LoaderSpaceHolder2(binding: SimpleLinearBinding) : BaseViewHolder(binding.root) {
  override fun bind(item: Any?) {

  }

  companion object {
    const val spanSize: Int = 0
  }
}
