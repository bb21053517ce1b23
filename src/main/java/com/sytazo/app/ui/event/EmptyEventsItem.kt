/*
 * Binds the empty-events layout so that its create button forwards taps to a delegate. The
 * constructor takes AgendaActions but stores it as an OnCreateClickListener, so that assignment
 * compiles only because AgendaActions is a subtype of it.
 */
package com.sytazo.app.ui.event

import androidx.viewbinding.ViewBinding
import com.sytazo.app.R
import app.ui.base.ViewBindingModel
import app.ui.binding.CreateButtonBinding

class EmptyEventsItem(delegate: AgendaController.AgendaActions) : ViewBindingModel<CreateButtonBinding>(R.layout.viewholder_empty_events) {


    interface OnCreateClickListener {
        fun onCreateClick()
    }

    val delegate: OnCreateClickListener


    init {
        this.delegate = delegate
    }

    /**
     * Each bind sets a new click listener, so a reused view calls this item's delegate.
     */
    override fun bindBinding(binding: CreateButtonBinding) {
        (binding as CreateButtonBinding).buttonCreate.setOnClickListener { delegate.onCreateClick() }
    }
}
