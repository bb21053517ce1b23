/*
 * Wraps the binding's root view under view type 0; binding an item changes nothing.
 */
package app.ui.holders

import app.ui.base.BaseViewHolder
import app.ui.binding.ContainerBinding

class InterestViewHolder(binding: ContainerBinding) :
    BaseViewHolder(binding.root) {

    override fun bind(item: Any?) {
        //no op
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
