package com.sytazo.app.ui.community

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

import logging.Logger

import community.CommunityState

class CommunityController(val delegate: CommunityDelegate) : EpoxyController() {
    private var data: CommunityState? = null

    fun setData(data: CommunityState?) {
        this.data = data
        // Each new state rebuilds every model, so a null state produces an empty list.
        requestModelBuild()
    }

    interface CommunityDelegate : CommunityPersonViewHolder.OnPersonClickListener

    /** What the community sheet answers to: a tap on a person row. */
    interface OnPersonClickListener : CommunityDelegate

    /** Adds a row model (EpoxyController.add, under the name the builder calls). */
    private fun addInternal(model: EpoxyModel<*>) = add(model)

    override fun buildModels() {
        Logger.log("yoooo")
        data?.people?.forEachIndexed { index, user ->
            val highlighted = if (index > 4) data!!.highlighted else false

            addInternal(CommunityPersonViewHolder(user, highlighted, delegate).id(user.id))
        }

    }
}
