/*
 * Turns a room's mixed message list into chat cells. String entries become date separators,
 * MessageItems with a body become message cells, and EventFeesTriple entries become link cells,
 * while entries of any other type are skipped. Nothing is built until setData is called. An empty
 * message list yields a single empty model.
 */
package com.sytazo.app.ui.epoxy.controllers

import app.messenger.cells.DateSeparatorCellModel
import app.messenger.cells.SytazoLinkCellModel
import app.messenger.cells.MessageCellModel
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Message
import com.sytazo.app.models.MessageItem
import common.EmptyModel
import fees.EventFeesTriple
import logging.Logger
import state.MessagesInRoom
import java.util.Date

class MessengerEpoxyController(private val delegate: MessengerDelegate) : EpoxyController() {

    private var data: MessagesInRoom? = null

    fun setData(data: MessagesInRoom) {
        this.data = data
        requestModelBuild()
    }

    override fun buildModels() {
        // While data is null the build emits no models at all, not even the empty model.
        data?.let {
            Logger.log("model build${it.messages.size}")
            it.messages.forEach { item ->
                when (item) {
                    is String -> {
                        // The separator text doubles as its id.
                        val dateSeparatorCellViewHolder = DateSeparatorCellModel(item).apply {
                            id(item)
                        }
                        addInternal(dateSeparatorCellViewHolder)
                    }
                    is MessageItem -> {
                        // Items whose message or body is null are dropped without a row.
                        if (item.message?.body != null) {
                    val room = it.room
                    // For example, tempId "" with id "42" gives "42", and a null tempId with a
                    // null id gives "".
                    val messageModel = MessageCellModel(room, item, delegate).id(getCorrectId(item.message!!))
                    addInternal(messageModel)
                        }
                    }
                    is EventFeesTriple -> {
                            val linkModel = SytazoLinkCellModel(item).apply {
                                val date = item.date as Date
                                t = false
                                c_4 = date.time
                            }
                        addInternal(linkModel)
                    }

                }

            }
            val messenger = "empty"
            // The empty model is checked against the raw entries, so a list holding only bodiless
            // items shows neither rows nor the empty model.
            EmptyModel(messenger).id(messenger).addIf(it.messages.isEmpty(), this)
        }
    }

    // Prefer the message temp id; fall back to the id when the temp id is empty

    private fun getCorrectId(message: Message): String {
        // A null temp id also falls back to the id.
        return message.tempId?.let { if (it.isEmpty()) message.id else it } ?: message.id ?: ""
    }

    /**
     * The delegate only needs to provide the message cell actions.
     */
    interface MessengerDelegate: MessageCellModel.MessageActions

}
