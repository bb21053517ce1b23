/*
 * Builds the main room list from six fixed sections: 0 is the premium banner, 1 the request count,
 * 2 the rooms, 3 the empty state with requests, 4 the plain empty state and 5 the loader. The init
 * block creates the sections and may show the banner. submitRooms fills or empties sections
 * according to the room list and the request count. viewTypeOf turns a section, and for rooms the
 * room's state, into a layout id, and createHolder turns that id into a holder. A single delegate
 * implements every row callback.
 */
package com.sytazo.app.ui.room

import app.ui.base.BaseViewHolder
import app.ui.base.SectionedAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.Pair
import com.sytazo.app.R
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.premium.PremiumBannerViewHolder
import holder.appComponent
import app.ui.binding.LoaderBinding
import app.ui.binding.RatingItemBinding2 as PremiumBannerReadBinding
import app.ui.binding.RequestCountBinding
import app.ui.binding.RequestLayoutBinding
import app.feed.models.LoaderSpaceHolder
import session.SessionManager

class RoomListAdapter(c1: SearchTermListener) : SectionedAdapter() {

    init {
        // The sections are cleared and six empty lists are added, so indexes 0 to 5 exist before
        // setSingleItem and setSection use them. viewTypeOf depends on this order.
        sections.clear()
        addSection(ArrayList<Any>())
        addSection(ArrayList<Any>())
        addSection(ArrayList<Any>())
        addSection(ArrayList<Any>())
        addSection(ArrayList<Any>())
        addSection(ArrayList<Any>())

        // The banner appears only for a signed-in user whose permissions are present and lack
        // messenger read access. If permissions are null, no banner is shown.
        if (appComponent.userManager.session.user != null &&
            appComponent.userManager.session.permissions != null &&
            !appComponent.userManager.session.permissions!!.hasMessengerReadAccess
        ) {
            setSingleItem(0, true)
        }
        notifyDataSetChanged()
    }

    /**
     * This is initialized after the init block has run, so the init block must not use it.
     */
    private val delegate: RoomListDelegate = c1

    override fun viewTypeOf(position: SectionedAdapter.SectionPosition) = when (position.section) {
        // A pending room created by someone else always gets the full row, even without a message,
        // because that row shows the pending text. Any other room without a last message gets the
        // no-message row.
        2 -> itemAt(position).let { item ->
            if (item is Room) {
                if (item.status == "pending"
                    && item.creatorId != SessionManager.currentUserId()
                ) {
                    R.layout.viewholder_room
                } else if (item.lastMessage == null) {
                    R.layout.viewholder_room_no_message
                } else {
                    R.layout.viewholder_room
                }
            } else R.layout.viewholder_room
        }
        4 -> R.layout.viewholder_empty_room
        1 -> R.layout.viewholder_room_request
        3 -> R.layout.viewholder_empty_room_with_request
        5 -> R.layout.viewholder_loader
        0 -> R.layout.viewholder_premium_banner_read
        else -> R.layout.viewholder_empty_room
    }

    override fun createHolder(group: ViewGroup, itemType: Int): BaseViewHolder {
        return when (itemType) {
            R.layout.viewholder_empty_room -> EmptyRoomViewHolder(EmptyRoomViewHolder.Factory.inflate2(group))
            R.layout.viewholder_room -> RoomViewHolder(RoomViewHolder.RoomViewHolderFactory.inflateBinding(group), delegate)
            R.layout.viewholder_room_no_message -> RoomNoMessageViewHolder(RoomNoMessageViewHolder.RoomNoMessageViewHolderFactory.inflateBinding(group), delegate)
            R.layout.viewholder_loader -> LoaderSpaceHolder(
                LoaderBinding.inflate(LayoutInflater.from(group.context), group, false)
            )
            R.layout.viewholder_room_request -> RoomRequestViewHolder(
                RequestCountBinding.inflate(LayoutInflater.from(group.context), group, false),
                delegate
            )
            R.layout.viewholder_empty_room_with_request -> EmptyRoomWithRequestViewHolder(
                RequestLayoutBinding.inflate(LayoutInflater.from(group.context), group, false),
                delegate
            )
            // Only one banner holder is ever built. Later requests for this view type return the
            // same cached instance.
            R.layout.viewholder_premium_banner_read -> {
                if (premiumBanner == null) {
                    premiumBanner = PremiumBannerViewHolder(
                        PremiumBannerReadBinding.inflate(
                            LayoutInflater.from(group.context),
                            group,
                            false
                        )
                    )
                }
                premiumBanner!!
            }
            else -> EmptyRoomViewHolder(EmptyRoomViewHolder.Factory.inflate2(group))
        }
    }

    /**
     * c.first holds the rooms and c.second the request count. With an empty list and a count of 2,
     * only section 3 is filled, with 2. With an empty list and a count of 0, section 4 gets the
     * plain empty row. With a non-empty list, only section 2 holds data. Section 1 is emptied on
     * every path.
     */
    fun submitRooms(c: Pair<List<Room>, Int>) {
        if (c.first.isEmpty() && c.second >= 1) {
            setSection(1, ArrayList<Any>())
            setSection(2, ArrayList<Any>())
            setSingleItem(3, c.second)
            setSection(4, ArrayList<Any>())
        } else {
            setSection(2, c.first)
            if (c.first.isEmpty()) {
                setSingleItem(4, true)
            } else {
                setSection(4, ArrayList<Any>())
            }
            setSection(1, ArrayList<Any>())
            setSection(3, ArrayList<Any>())
        }
        // The loader section is emptied after every submit, so the loader disappears once data
        // arrives.
        setSection(5, ArrayList<Any>())
        notifyDataSetChanged()
    }

    /**
     * Caches the banner holder for createHolder.
     */
    private var premiumBanner: PremiumBannerViewHolder? = null

    /**
     * The delegate has to implement every row's callbacks, because each holder narrows it to its
     * own interface.
     */
    interface RoomListDelegate :
        RoomViewHolder.RoomActionListener,
        RoomNoMessageViewHolder.RoomNoMessageListener,
        RoomRequestViewHolder.RoomRequestListOpener,
        EmptyRoomWithRequestViewHolder.RequestListOpener
}
