/*
 * Shows the empty-inbox message for the case where the room list is empty but requests are
 * waiting, along with a button that opens the request list. The count arrives as the bound item
 * and picks the singular or plural strings. Button clicks go through a throttled Rx stream that is
 * scoped to this holder, and they end in the delegate's openRequestList.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import android.annotation.SuppressLint
import autodispose2.AutoDispose
import com.jakewharton.rxbinding4.view.clicks
import com.sytazo.app.R
import com.sytazo.app.libs.utils.lazyString
import app.ui.binding.RequestLayoutBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EmptyRoomWithRequestViewHolder(
    private val binding: RequestLayoutBinding,
    delegate: RoomListAdapter.RoomListDelegate,
) : BaseViewHolder(binding.root) {

    /**
     * The adapter's full RoomListDelegate is narrowed to the single callback this row uses.
     */
    private val delegate: RequestListOpener = delegate

    private val emptyRequestText by lazyString(R.string.room_empty_request, context, this)
    private val emptyRequestsText by lazyString(R.string.room_empty_requests, context, this)
    private val showRequestText by lazyString(R.string.room_show_request, context, this)
    private val showRequestsText by lazyString(R.string.room_show_requests, context, this)

    @SuppressLint("CheckResult")
    override fun bind(item: Any?) {
        binding.apply {
            // Only an Int item changes the texts. For a count of 0, a negative count or a non-Int
            // item, both texts keep whatever a previous bind left.
            if (item is Int) {
                when {
                    item == 1 -> {
                        buttonRequest.text = showRequestText
                        requestText.text = emptyRequestText.format(1)
                    }
                    // For example, a count of 3 selects showRequestsText and formats
                    // emptyRequestsText with 3.
                    item >= 2 -> {
                        buttonRequest.text = showRequestsText
                        requestText.text = emptyRequestsText.format(item)
                    }
                }
            }

            // A new subscription is made on every bind. It lets only the first tap in each 500 ms
            // window through, resubscribes after an error, ignores errors in its own handler, and
            // is disposed through AutoDispose using this holder as the scope.
            buttonRequest.clicks()
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .retry()
                .to(AutoDispose.autoDisposable(this@EmptyRoomWithRequestViewHolder))
                .subscribe({ delegate.openRequestList() }, { })
        }
    }

    interface RequestListOpener {
        fun openRequestList()
    }

    companion object {
        const val ID = 0
    }
}
