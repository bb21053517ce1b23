/*
 * Lists rooms in a single section, choosing a full row or a no-message row for each room depending
 * on whether the room has a last message. The layout id chosen in viewTypeOf is the same key
 * createHolder uses to build the holder. Both row kinds share one listener.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import android.content.Context
import android.view.ViewGroup
import com.sytazo.app.R
import com.sytazo.app.models.room.Room
import app.feed.models.SpaceHolder

class RoomAdapter(context: Context, listener: RoomEventListener): SectionedAdapter() {

    /**
     * RoomEventListener extends RoomListener, so this only narrows the type that gets handed to
     * the holders.
     */
    private val listener: RoomListener = listener

    init {
        // Creates section 0 empty, so it already exists before any rooms arrive.
        addSection(emptyList<Any>())
        notifyDataSetChanged()
    }

    /**
     * An item in section 0 that is not a Room falls back to the full row. Any other section maps
     * to R.layout.empty, which reaches the else branch of createHolder and becomes a SpaceHolder.
     */
    override fun viewTypeOf(position: SectionedAdapter.SectionPosition) = when (position.section) {
        0 -> itemAt(position).let { item ->
            if (item is Room) {
                if (item.lastMessage == null) {
                    R.layout.viewholder_room_no_message
                } else {
                    R.layout.viewholder_room
                }
            } else R.layout.viewholder_room
        }
        else -> R.layout.empty
    }

    override fun createHolder(group: ViewGroup, itemType: Int): BaseViewHolder {
        return when (itemType) {
            R.layout.viewholder_room -> RoomViewHolder(
                RoomViewHolder.RoomViewHolderFactory.inflateBinding(group),
                listener,
            )
            R.layout.viewholder_room_no_message -> RoomNoMessageViewHolder(
                RoomNoMessageViewHolder.RoomNoMessageViewHolderFactory.inflateBinding(group),
                listener,
            )
            else -> SpaceHolder(SpaceHolder.inflateBinding(group))
        }
    }

    /**
     * Combines both holders' callback interfaces, so a single object can serve either row type.
     */
    interface RoomListener :
        RoomViewHolder.RoomActionListener,
        RoomNoMessageViewHolder.RoomNoMessageListener
}
