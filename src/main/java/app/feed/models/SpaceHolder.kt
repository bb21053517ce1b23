package app.feed.models

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseViewHolder
import app.ui.binding.EmptyLayoutBinding
import com.sytazo.app.R

class SpaceHolder(binding: EmptyLayoutBinding) : BaseViewHolder(binding.root) {
  override fun bind(item: Any?) {

  }

  /**
   * Inflates with attachToRoot = false so the parent RecyclerView attaches the view itself.
   */
  object ViewHolderFactory {
    fun inflate(
      view: ViewGroup
    ): EmptyLayoutBinding {
      return EmptyLayoutBinding.bind(
        LayoutInflater.from(view.context)
          .inflate(R.layout.empty, view, false)
      )
    }
  }

  companion object {
    /**
     * Span size 0 for this placeholder row.
     */
    const val spanSize: Int = 0

    /** The row's view type in the lists (its layout, as the other rows use theirs). */
    val VIEW_TYPE: Int = R.layout.empty

    /** The empty row's binding, inflated in [view] (the lists' name for ViewHolderFactory.inflate). */
    fun inflateBinding(view: ViewGroup): EmptyLayoutBinding = ViewHolderFactory.inflate(view)

    fun inflate(view: ViewGroup): EmptyLayoutBinding = ViewHolderFactory.inflate(view)
  }
}
