/*
 * View holder that displays nothing. Its constructors accept the root of an image-text item or of
 * a loader binding, and bind ignores the item.
 */
package app.feed.models

import app.ui.base.BaseViewHolder
import android.view.View
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.LoaderBinding

class LoaderSpaceHolder(view: View) : BaseViewHolder(view) {
  constructor(binding: ImageTextItemBinding) : this(binding.root)

  /** The messenger's loader row (viewholder_loader). */
  constructor(binding: LoaderBinding) : this(binding.root)

  override fun bind(item: Any?) {

  }
}
