/*
 * Shows how many room requests are pending and opens the request list when tapped. The count is
 * the bound item and selects the singular or plural string. The tap goes through setDebouncedClick
 * to the delegate's openRequestList.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import com.sytazo.app.R
import com.sytazo.app.libs.utils.lazyString
import app.ui.binding.RequestCountBinding
import app.gradient.setDebouncedClick

class RoomRequestViewHolder(
    private val binding: RequestCountBinding,
    delegate: RoomListAdapter.RoomListDelegate,
) : BaseViewHolder(binding.root) {

    /**
     * The adapter's delegate is narrowed to the request-list callback.
     */
    private val delegate: RoomRequestListOpener = delegate

    private val requestText by lazyString(R.string.room_request, context, this)
    private val requestsText by lazyString(R.string.room_requests, context, this)

    override fun bind(item: Any?) {
        binding.apply {
            // A count of 1 uses requestText and a count of 2 or more uses requestsText. Any other
            // value leaves the previous text in place.
            if (item is Int) {
                when {
                    item == 1 -> {
                        textViewRequestCount.text = requestText.format(1)
                    }
                    item >= 2 -> {
                        textViewRequestCount.text = requestsText.format(item)
                    }
                }
            }

            // The click handler is set again on every bind.
            textViewRequestCount.setDebouncedClick {
                delegate.openRequestList()
            }
        }
    }

    interface RoomRequestListOpener {
        fun openRequestList()
    }

    companion object {
        const val ID = 0
    }
}
