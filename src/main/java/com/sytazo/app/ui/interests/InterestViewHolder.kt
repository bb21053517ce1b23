/*
 * Binds one interest name to a row. The background, icon and label come from the interest
 * resources, and taps go through a dispatching click listener that is given this holder.
 */
package com.sytazo.app.ui.interests

import com.sytazo.app.R
import avatar.AvatarLoader
import app.listener.DispatchingClickListener
import app.ui.base.BaseViewHolder
import interests.InterestResources
import app.ui.binding.InterestItemBinding

class InterestViewHolder(
    val binding: InterestItemBinding,
    val delegate: InterestListAdapter.InterestDelegate,
    val fromCreate: Boolean
) : BaseViewHolder(binding.root) {

    /**
     * Holds the last bound interest; stays null until a String is bound.
     */
    var interest: String? = null

    fun interface InterestSelectionListener {
        fun onInterestSelected(interest: String, selected: Boolean?)
    }

    /**
     * Items that are not Strings are ignored and leave the row as it was.
     */
    override fun bind(interest: Any?) {

        if (interest is String) {

            this.interest = interest

            binding.apply {
                contentLayout.background = context.getDrawable(InterestResources.backgroundRes(this@InterestViewHolder.interest))
                AvatarLoader.loadInterestIcon(imageViewInterest, this@InterestViewHolder.interest!!)
                interestText.setText(InterestResources.nameRes(this@InterestViewHolder.interest))
                contentLayout.setOnClickListener(
                    DispatchingClickListener(
                        this@InterestViewHolder,
                        6
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Used both as the adapter's view type and as the layout to inflate.
         */
        const val ITEM_LAYOUT = R.layout.viewholder_interest_item
    }
}
