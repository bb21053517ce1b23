/*
 * Shows a horizontal, snapping list of promoted events as one row inside an outer list and brings
 * back its scroll position across binds. bind sets up a PromotedEventOnlyListEpoxyController once
 * per recycler view and installs a PromotedListScrollListener that records the first fully visible
 * position. It then scrolls back to the saved position, attaches the snap helper and finally
 * pushes events to the controller. The snap helper is detached at the start of bind and in unbind,
 * so it does not stay attached to a view this model has let go.
 */
package event.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import holder.appComponent
import app.util.dpToPx
import logging.Logger
import app.ui.base.ViewBindingModel
import app.ui.binding.ListBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.PromotedEventOnlyListEpoxyController

class PromotedEventListViewHolder(
    val activity: Activity,
    val events: List<Event>,
    val viewWidth: Int,
    val delegate: PromotedEventListener
) : ViewBindingModel<ListBinding>(R.layout.recyclerview_promoted_list) {

    interface PromotedEventListener : PromotedEventOnlyListEpoxyController.Delegate

    private var controller: PromotedEventOnlyListEpoxyController? = null
    private var initialized = false
    private val snapHelper = LinearSnapHelper()
    /**
     * -1 means no saved position; the scroll listener fills it in, or the store does after a
     * failed snap attach.
     */
    var lastPromotedPosition = -1

    override fun unbind(view: View) {
        Logger.log("unbind")
        snapHelper.attachToRecyclerView(null)
    }

    override fun bind(binding: ListBinding): Unit = binding.run bind@{

        val context = root.context

        snapHelper.attachToRecyclerView(null)
        recyclerView.run {

            // Layout manager, controller and the extra helper are set up once per recycler view
            // this model is bound to; later binds to the same view only re-add the scroll
            // listener and push data.
            if (!initialized || adapter !== controller?.adapter) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                controller = PromotedEventOnlyListEpoxyController(activity, viewWidth, delegate)
                setController(controller!!)
                // The visibility tracker makes Epoxy report visibility changes of the models shown
                // inside this recycler view.
                EpoxyVisibilityTracker().apply {
                    detach(recyclerView)
                    attach(recyclerView)
                }

                initialized = true
            }

            setOnScrollChangeListener(PromotedListScrollListener(this@PromotedEventListViewHolder, this@bind))
            // scrollToPosition brings the saved item into view; the post waits for that layout
            // pass before moving a further 35dp horizontally.
            if (lastPromotedPosition!=-1){
                scrollToPosition(lastPromotedPosition)
                post {
                    scrollBy(dpToPx(35f).toInt(),0)

                }
            }


            // LinearSnapHelper throws IllegalStateException when the recycler view already has
            // another fling listener. The handler then detaches and reattaches this helper and
            // reloads the saved position from the store before scrolling back.
            try {
                snapHelper.attachToRecyclerView(recyclerView)
            }catch (e : Exception){
                Logger.log("fling error")
                snapHelper.attachToRecyclerView(null)
                snapHelper.attachToRecyclerView(recyclerView)
                lastPromotedPosition = appComponent.dependencies().store().state.lastPromotedEventPosition().toInt()

                if (lastPromotedPosition!=-1){
                    scrollToPosition(lastPromotedPosition)
                    post {
                        scrollBy(dpToPx(35f).toInt(),0)

                    }
                }

            }


        }


        controller?.setDataEvent(events)
    }

    /**
     * Only the four constructor properties count, so controller, initialized and
     * lastPromotedPosition never make two models differ; hashCode combines the same four so it
     * stays consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotedEventListViewHolder) return false

        if (activity != other.activity) return false
        if (events != other.events) return false
        if (viewWidth != other.viewWidth) return false
        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activity.hashCode()
        result = 31 * result + events.hashCode()
        result = 31 * result + viewWidth
        result = 31 * result + delegate.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromotedEventListViewHolder(activity=$activity, events=$events, viewWidth=$viewWidth, delegate=$delegate)"
    }
}
