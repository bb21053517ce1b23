/*
 * Binds a horizontal list of friends' events with the same flow as the carousel holder: a one-time
 * setup per recycler of layout manager, Epoxy controller and visibility tracker, then the scroll
 * listener, snap helper and data. Unlike the carousel, it keeps the recycler it set up in
 * boundView and restores lastPosition on every bind. A re-bound list therefore returns to the item
 * FriendsScrollListener last recorded. The position store is read only if attaching the snap
 * helper throws.
 */
package event.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import holder.ComponentHolder
import app.di.AppComponent
import logging.Logger
import app.ui.base.ViewBindingModel
import app.ui.binding.PlainRecyclerBinding
import app.ui.snap.EventSnapHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.FriendsEventListEpoxyController

data class FriendsEventListViewHolder(
    val activity: Activity,
    val events: List<Event>,
    val viewWidth: Int,
    val delegate: FriendsEventDelegate
) : ViewBindingModel<PlainRecyclerBinding>(
    R.layout.recyclerview_epoxy_horizontale) {

    private var controller: FriendsEventListEpoxyController? = null
    private var bound = false
    /**
     * The recycler the controller was set on; an identity comparison detects being bound to a
     * different view.
     */
    private var boundView: View? = null
    private val snapHelper = EventSnapHelper()
    /**
     * Updated by FriendsScrollListener; -1 skips the scroll restore in bind.
     */
    var lastPosition: Int = -1

    interface FriendsEventDelegate
        : FriendsEventListEpoxyController.FriendsEventListDelegate

    override fun unbind(view: View) {
        Logger.log("unbind")
        snapHelper.attachToRecyclerView(null)
    }

    override fun bind(binding: PlainRecyclerBinding) {

        val context = binding.root.getContext()
        // Detached before setup and reattached below, so the helper is not left attached to a
        // previous recycler.
        snapHelper.attachToRecyclerView(null)

        val drawable = context.resources.getDrawable(R.color.colorCreateBackground, null)
        val recyclerView = binding.recyclerView
        recyclerView.background = drawable

        // Layout manager, controller and helper setup run only on the first bind of this holder to each recycler.
        if (!bound || boundView !== recyclerView) {

            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )

            controller = FriendsEventListEpoxyController(activity, viewWidth, delegate)

            recyclerView.setController(controller!!)

            val helper = EpoxyVisibilityTracker()
            helper.detach(recyclerView)
            helper.attach(recyclerView)

            bound = true
            boundView = recyclerView
        }

        recyclerView.setOnScrollChangeListener(FriendsScrollListener(this, binding))
        // Example: once the user scrolls so that item 3 is the first fully visible item,
        // lastPosition is 3, and a later bind scrolls back to item 3 both immediately and again in
        // the posted pass.
        if (lastPosition != -1) {
            recyclerView.scrollToPosition(lastPosition)
            recyclerView.post { recyclerView.scrollToPosition(lastPosition) }
        }
        try {
            snapHelper.attachToRecyclerView(recyclerView)
        } catch (e: Exception) {
            // Attaching failed: reattach and restore the stored position
            snapHelper.attachToRecyclerView(null)
            snapHelper.attachToRecyclerView(recyclerView)
            // Replaces the in-memory value with the store's lastFriendEventPosition, converted
            // with toInt.
            lastPosition = (ComponentHolder.component as AppComponent).componentGraph.positionStore
                .lastFriendEventPosition().toInt()
            if (lastPosition != -1) {
                recyclerView.scrollToPosition(lastPosition)
                recyclerView.post { recyclerView.scrollToPosition(lastPosition) }
            }
        }

        // Events are handed over after the scroll restore; the controller is non-null here because
        // setup runs on the first bind.
        controller?.setDataEvent(events)

    }
}
