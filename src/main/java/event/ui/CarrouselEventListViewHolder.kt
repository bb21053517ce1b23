/*
 * Binds a horizontal carousel of events into a recycler by setting up a linear layout manager, an
 * Epoxy controller and a visibility tracker, then attaching a snap helper and passing the event
 * list to the controller. Each bind also installs a CarrouselScrollListener, which writes the
 * first fully visible item into lastPosition and dispatches it to the shared position store. The
 * catch path reads that store back to scroll the recycler. unbind detaches the snap helper so it
 * is not left on a recycled view.
 */
package event.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import holder.ComponentHolder
import app.di.AppComponent
import logging.Logger
import app.ui.base.ViewBindingModel
import app.ui.binding.RecyclerBinding
import app.ui.snap.EventSnapHelper
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.CArrouselEventListEpoxyController

data class CarrouselEventListViewHolder(
    val activity: Activity,
    val events: List<Event>,
    val viewWidth: Int,
    val delegate: CarrouselEventDelegate
) : ViewBindingModel<RecyclerBinding>(
    R.layout.recyclerview_carrousel
) {
    /**
     * Created in the setup block of bind and null until then, so it is set by the time
     * setDataEvent runs at the end of the first bind.
     */
    private var controller: CArrouselEventListEpoxyController? = null
    private var bound = false
    private val snapHelper = EventSnapHelper()
    /**
     * Index of the first fully visible item, written by the scroll listener; -1 means no known
     * position and suppresses scrolling.
     */
    var lastPosition: Int = -1

    interface CarrouselEventDelegate : CArrouselEventListEpoxyController.CarouselEventDelegate

    override fun unbind(view: View) {
        Logger.log("unbind")
        snapHelper.attachToRecyclerView(null)
    }

    override fun bind(binding: RecyclerBinding) {
        val context = binding.root.getContext()
        // Detaching first lets the attach below start from a clean state when the same helper is
        // bound again.
        snapHelper.attachToRecyclerView(null)
        val drawable = context.resources.getDrawable(R.color.window_background, null)
        val recyclerView = binding.recyclerView
        recyclerView.background = drawable

        // Layout manager, controller and helper setup run on the first bind of this holder and
        // again whenever it is bound to a recycler that does not show its controller.
        if (!bound || recyclerView.adapter !== controller?.adapter) {
            recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL, false
            )


            controller = CArrouselEventListEpoxyController(activity, viewWidth, delegate)
            recyclerView.setController(controller!!)

            val helper = EpoxyVisibilityTracker()
            helper.detach(recyclerView)
            helper.attach(recyclerView)

            bound = true
        }

        // A new listener is set on each bind, replacing any earlier one, and it captures this
        // holder so scrolls update its lastPosition.
        recyclerView.setOnScrollChangeListener(CarrouselScrollListener(this, binding))
        try {
            snapHelper.attachToRecyclerView(recyclerView)
        } catch (e: Exception) {
            // Attaching failed: reattach and restore the stored position
            Logger.log("fling error")
            snapHelper.attachToRecyclerView(null)
            snapHelper.attachToRecyclerView(recyclerView)
            // Takes the value the position store returns from lastFriendEventPosition, converted
            // with toInt.
            lastPosition = (ComponentHolder.component as AppComponent).componentGraph.positionStore
                .lastFriendEventPosition().toInt()
            if (lastPosition != -1) {
                recyclerView.scrollToPosition(lastPosition)
                // The posted call repeats the scroll after the current message is handled, so it
                // also takes effect once layout has run.
                recyclerView.post { recyclerView.scrollToPosition(lastPosition) }
            }
        }

        // Data is pushed on every bind after the controller exists, so a re-bind with new events
        // reuses the same controller.
        controller?.setDataEvent(events)
    }
}
