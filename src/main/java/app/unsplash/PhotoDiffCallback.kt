package app.unsplash

import androidx.recyclerview.widget.DiffUtil

/**
 * A class to compute the diff between the old list and the new list.
 */
class PhotoDiffCallback(
  private val oldList: ArrayList<Any>,
  private val newList: List<Any>
) : DiffUtil.Callback() {

  override fun e() = oldList.size
  override fun d() = newList.size

  /**
   * Items match by position alone, so any change at the same index counts as an update, not a
   * move.
   */
  override fun a(oldItemPosition: Int, newItemPosition: Int) =
    oldItemPosition == newItemPosition

  override fun b(oldItemPosition: Int, newItemPosition: Int) =
    oldItemPosition == newItemPosition
}
