/*
 * Wraps the title row for the picker's adapter; bind ignores its item, null included.
 */
package interestviews

import app.ui.base.BaseViewHolder
import app.ui.binding.ContainerBinding

/** The title row of the interest picker; its text comes from the layout. */
class InterestTitleViewHolder(val binding: ContainerBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: Any?) {
    }
}
