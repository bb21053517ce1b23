package app.unsplash

import androidx.recyclerview.widget.DiffUtil

/**
 * A class to compute the diff between the old list and the new list.
 */
class PhotoDiffCallback(
  private val oldList: ArrayList<Any>,
  private val newList: List<Any>
) : DiffUtil.Callback() {

  override fun getOldListSize() = oldList.size
  override fun getNewListSize() = newList.size

  /**
   * Items match by position alone, so any change at the same index counts as an update, not a
   * move.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldItemPosition == newItemPosition

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
    oldList[oldItemPosition] == newList[newItemPosition]
}
