/*
 * Shows one event list through an Epoxy controller fed by EventListViewModel: onCreate wires the
 * list, scroll paging and observers, then passes the type and origin extras to onEventIntent.
 * eventInfo (type, count) picks the title and reveals the info icon or the history sort chips;
 * eventAsItem fills the list; eventClick, showShare and createEventClick open other screens.
 * newIntent and createIntent build the same Intent.
 */
package com.sytazo.app.ui.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.participants.ChipClickListener
import app.ui.base.BaseActivity
import app.ui.binding.SortFilterBinding
import com.google.android.material.chip.Chip
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.Event
import com.sytazo.app.ui.epoxy.controllers.EventListEpoxyController

/**
 * A full list of events: one agenda section ("participating", "hosting", "requested", "history",
 * "cancel", "interested") from POST me/planning/{facet}, or the friends' / pros' events of the map
 * ("friends", "pros") from POST me/feed/{facet}. Paged as the list scrolls to its end.
 */
@RequiresViewModel(EventListViewModel::class)
class EventListActivity : BaseActivity<EventListViewModel, SortFilterBinding>() {

    /**
     * The sort chips of the history list; one of them is checked at a time.
     */
    val selectedChips = mutableListOf<Chip>()

    private var controller: EventListEpoxyController? = null

    override fun inflateBinding(): SortFilterBinding =
        SortFilterBinding.bind(layoutInflater.inflate(R.layout.activity_event_list, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing type falls back to participating and a missing origin to an empty string.
        val type = intent.getStringExtra(EXTRA_TYPE) ?: "participating"
        val from = intent.getStringExtra(EXTRA_FROM) ?: ""
        // Without a view model nothing is set up and the screen stays empty.
        val vm = viewModel ?: return
        val views = binding!!

        val listController = EventListEpoxyController(vm.controllerInputs, this, from)
        controller = listController
        views.recyclerView.layoutManager = LinearLayoutManager(this)
        views.recyclerView.setController(listController)
        views.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count. With 20 items the next page is asked for once
                // position 17 is visible, and again on each further scroll step while the end
                // stays in view, so nextPage can be called several times for one page.
                val manager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                // Asks for the next page when the last rows come into view.
                if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 3) {
                    vm.inputs.nextPage()
                }
            }
        })

        // Both stay hidden until showTitle reveals them for the types that use them.
        views.chipSortGroup.visibility = View.GONE
        views.imageViewInfo.visibility = View.GONE
        views.imageViewBackButton.setOnClickListener { finish() }
        views.imageViewInfo.setOnClickListener { showInfo() }

        // eventInfo carries (type, count), and the title is rebuilt on every emission.
        vm.eventInfo.observe(this) { info -> showTitle(info.first, info.second) }
        vm.eventAsItem.observe(this) { items -> listController.setDataEvent(items) }
        vm.loaderState.observe(this) { loading ->
            views.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        // The event screen receives the origin as agenda_ followed by the view model's eventType.
        vm.eventClick.observe(this) { event -> openEvent(event, "agenda_${vm.eventType}") }
        // Sharing always uses the origin agenda_interested, whatever the list type.
        vm.showShare.observe(this) { event -> showAddFriends("agenda_interested", event) }
        vm.createEventClick.observe(this) { create -> if (create == true) openCreateEvent() }

        // Called last, after every observer is in place, to start the first load.
        vm.inputs.onEventIntent(type, from)
    }

    private fun showTitle(type: String, count: Int) {
        val views = binding ?: return
        // For example (history, 12) puts 12 into the history string and shows the sort chips;
        // pros, cancel and friends ignore the count, and an unknown type gets the generic title.
        views.textViewTitle.text = when (type) {
            "interested" -> {
                views.imageViewInfo.visibility = View.VISIBLE
                String.format(getString(R.string.interested_with_count), count)
            }
            "participating" -> String.format(getString(R.string.event_segmented_participating), count)
            "hosting" -> String.format(getString(R.string.event_segmented_hosting), count)
            "requested" -> String.format(getString(R.string.event_segmented_requested), count)
            "history" -> {
                showSortChips()
                String.format(getString(R.string.event_segmented_history), count)
            }
            "pros" -> getString(R.string.event_segmented_pro)
            "cancel" -> getString(R.string.event_segmented_canceled_title)
            "friends" -> {
                views.imageViewInfo.visibility = View.VISIBLE
                getString(R.string.event_list_friends_title)
            }
            else -> getString(R.string.event_list_title)
        }
    }

    private fun showSortChips() {
        val views = binding ?: return
        // The guard keeps repeated history emissions from adding the chips and their listeners
        // twice.
        if (selectedChips.isNotEmpty()) return
        views.chipSortGroup.visibility = View.VISIBLE
        selectedChips.add(views.chipAll)
        selectedChips.add(views.chipParticipant)
        selectedChips.add(views.chipHost)
        for (chip in selectedChips) {
            chip.isCheckable = true
            // Each chip gets its own ChipClickListener, built with this activity and the chip
            // itself.
            chip.setOnClickListener(ChipClickListener(1, this, chip))
        }
        views.chipAll.isChecked = true
    }

    /**
     * Explains where the friends' events (or the interested list) come from.
     */
    private fun showInfo() {
        // Any type other than friends gets the interested texts; the icon itself is shown only for
        // interested and friends.
        val friends = viewModel?.eventInfo?.value?.first == "friends"
        AlertDialog.Builder(this)
            .setTitle(if (friends) R.string.event_friends_info_title else R.string.event_interested_participant)
            .setMessage(if (friends) R.string.event_friends_info_sub else R.string.event_interested_with_count)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun openEvent(event: Event, screenFrom: String) {
        // Only the event's id goes into the intent.
        startActivity(EventActivity.IntentFactory.createIntent(this, event.getid(), screenFrom))
    }

    companion object {
        /**
         * The list mode read by EventListObserver; there is one mode only.
         */
        const val DEFAULT_MODE = 0

        private const val EXTRA_TYPE = "com.sytazo.app.event.list.type"
        private const val EXTRA_FROM = "com.sytazo.app.event.list.from"

        fun newIntent(context: Context, type: String, screenFrom: String): Intent =
            Intent(context, EventListActivity::class.java)
                .putExtra(EXTRA_TYPE, type)
                .putExtra(EXTRA_FROM, screenFrom)

        fun createIntent(context: Context, type: String, screenFrom: String): Intent =
            newIntent(context, type, screenFrom)
    }
}
