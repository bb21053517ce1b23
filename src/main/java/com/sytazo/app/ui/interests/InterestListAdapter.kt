/*
 * Lays out the interest picker as sections: an optional title row followed by one row per
 * interest. The section index picks the view type. That view type is also the layout id, and it
 * picks which holder is inflated. Only the interest rows receive the selection delegate.
 */
package com.sytazo.app.ui.interests

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sytazo.app.R
import interestviews.InterestTitleViewHolder
import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import app.feed.models.SpaceHolder
import interests.InterestResources
import app.ui.binding.ContainerBinding
import app.ui.binding.InterestItemBinding

class InterestListAdapter(
    context: Context?,
    private val delegate: InterestDelegate,
    private val fromCreate: Boolean?
) : SectionedAdapter() {

    /**
     * Section 0 stays empty when opened from the create screen; otherwise it holds one placeholder
     * item, so one title row appears. A null fromCreate or context throws here.
     */
    init {
        sections.clear()
        if (fromCreate!!) {
            addSection(mutableListOf<Any>())
        } else {
            sections.add(mutableListOf(true))
        }
        addSection(InterestResources.allInterests(context!!))
        notifyDataSetChanged()
    }

    /**
     * Section 1 holds the interests, and any later section falls back to the empty layout.
     */
    override fun viewTypeOf(position: SectionedAdapter.SectionPosition): Int {
        return when (position.section) {
            0 -> R.layout.viewholder_interest_title
            1 -> InterestViewHolder.ITEM_LAYOUT
            else -> R.layout.empty
        }
    }

    override fun createHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        // The type is a layout id, so each branch inflates the layout it matched; unknown types
        // get a spacer holder.
        return when (type) {
            R.layout.viewholder_interest_title -> {
                val inflater = LayoutInflater.from(parent.context).inflate(
                    R.layout.viewholder_interest_title,
                    parent,
                    false
                )
                InterestTitleViewHolder(ContainerBinding.bind(inflater))
            }
            InterestViewHolder.ITEM_LAYOUT -> {
                val inflater = LayoutInflater.from(parent.context).inflate(
                    InterestViewHolder.ITEM_LAYOUT,
                    parent,
                    false
                )
                InterestViewHolder(InterestItemBinding.bind(inflater), delegate, fromCreate!!)
            }
            else -> SpaceHolder(SpaceHolder.inflate(parent))
        }
    }

    interface InterestDelegate : InterestViewHolder.InterestSelectionListener
}
