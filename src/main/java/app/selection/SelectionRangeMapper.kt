/*
 * Maps an item to the range from 0 to its target offset less rangeRealBefore of its range, or to
 * null when it has no target offset.
 */
package app.selection

import app.input.IntRange
import f0.SelectableItem
import u1.UnitConverter

object SelectionRangeMapper : (SelectableItem) -> IntRange? {
  override fun invoke(value: SelectableItem): IntRange? {
    return value.targetOffset()?.let {
      val real = UnitConverter.rangeRealBefore(value.range)
      IntRange(0, it.toInt() - real)
    }
  }
}
