/*
 * Supplies a view holder for an empty-room row, inflated from viewholder_empty_room into an
 * image-text binding. It shows only the static layout.
 */
package com.sytazo.app.ui.room

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sytazo.app.R
import app.ui.base.BaseViewHolder
import app.ui.binding.ImageTextRowBinding

class EmptyRoomViewHolder(binding: ImageTextRowBinding):
        BaseViewHolder(binding.rootLayout) {

    object Factory {
        /**
         * Inflates with attachToRoot false, so the caller's adapter adds the row to the parent.
         */
        fun inflate2(view: ViewGroup): ImageTextRowBinding = ImageTextRowBinding.bind(
                LayoutInflater.from(view.context).inflate(
                        R.layout.viewholder_empty_room, view, false
                )
        )
    }

    /**
     * Accepts any value, including null, and changes nothing.
     */
    override fun bind(o: Any?) {
        when(o) {
            else -> Unit
        }
    }

    companion object {
        const val VIEW_TYPE_EMPTY = 0
    }
}
