package app.feed.models

import app.ui.base.BaseViewHolder
import app.ui.binding.ImageTextItemBinding

/**
 * Placeholder holder for loader space. bind ignores the item, so any value, null included, is
 * accepted.
 */
class LoaderSpaceHolder(binding: ImageTextItemBinding) : BaseViewHolder(binding.root) {
  override fun bind(item: Any?) {

  }
}
