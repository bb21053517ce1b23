/*
 * Builds the Epoxy list of an event's participants from a NestedData snapshot. setData replaces
 * the snapshot and requests a rebuild, and buildModels only reads it. While loading, a loader row
 * comes first; without an event nothing else is added. Each facet ("participating",
 * "participation_requested", "interested") that has a positive total gets a count header, one row
 * per participant whose user has an id, and a load-more row while fewer rows are loaded than the
 * total. The event owner sees requests before participants, other users see participants first,
 * and interested always comes last.
 */
package com.sytazo.app.ui.epoxy.controllers

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.R
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.feed.models.LoaderModel
import app.feed.models.StickyDateModel
import app.friends.FriendsModel
import app.event.participants.EventParticipantModel
import app.event.participants.NestedData
import app.event.participants.EventParticipantLoadMoreModel as ParticipantsLoaderModel

class ParticipantsEpoxyController(
    private val delegate: ParticipantsDelegate,
    private val activity: FragmentActivity
) : EpoxyController() {

    /**
     * Replaced as a whole by setData; buildModels never changes it.
     */
    private var data = NestedData(null)

    override fun buildModels() {
        val loaderModel = LoaderModel(data.isLoading)
        loaderModel.id("main_loader")
        // The loader is created on every build but only added while data.isLoading is true, always
        // under the fixed id "main_loader".
        loaderModel.addIf(data.isLoading, this)

        // With no event, only the loader can appear; returning here also means data.event is
        // non-null inside bindRequester and bindParticipants.
        val event = data.event ?: return
        val nestedParticipants = data.participants
        // A missing participants object counts as zero, which hides the whole interested section.
        val interestedCount = nestedParticipants?.getTotalFromFacet("interested") ?: 0

        // Only the order of the two sections changes: the owner gets pending requests on top,
        // everyone else gets confirmed participants on top.
        if (event.isOwnEvent)
            bindAsHost()
        else
            bindAsParticipant()

        if (interestedCount > 0) {
            val countModel = StickyDateModel(activity.getString(R.string.event_interested_with_count).format(interestedCount))
                .also { model -> model.id("interested_count") }
            addInternal(countModel)
            val interestedParticipants = nestedParticipants?.getParticipantsByFacetType("interested")
                ?: ArrayList<EventParticipantsDTO>()
            for (participant in interestedParticipants) {
                // Participants without a user id get no row, because that id is the Epoxy model
                // id; they still count in interestedParticipants.size below.
                val userId = participant.user?.id ?: continue
                val participantModel = EventParticipantModel(activity, participant, participant.state, "interested", delegate, event)
                    .also { model -> model.id(userId) }
                addInternal(participantModel)
            }
            // A facet missing from loadingFacet is treated as not loading.
            val shouldLoadInterested = data.loadingFacet["interested"] ?: false
            val loadMoreModel = ParticipantsLoaderModel("interested", delegate, shouldLoadInterested)
                .also { model -> model.id("loader_interested") }
            // Example: total 12 and 10 loaded gives 10 < 12, so load-more shows; once all 12 are
            // loaded it is left out.
            loadMoreModel.addIf(interestedParticipants.size < interestedCount, this)
        }
    }

    private fun bindAsHost() {
        bindRequester()
        bindParticipants()
    }

    private fun bindAsParticipant() {
        bindParticipants()
        bindRequester()
    }

    private fun bindRequester() {
        val nestedParticipants = data.participants
        val pendingCount = nestedParticipants?.getTotalFromFacet("participation_requested") ?: 0
        if (pendingCount > 0) {
            val countModel = StickyDateModel(activity.getString(R.string.event_requester_with_count).format(pendingCount))
                .also { model -> model.id("requester_count") }
            addInternal(countModel)
            val pendingParticipants = nestedParticipants?.getParticipantsByFacetType("participation_requested")
                ?: ArrayList<EventParticipantsDTO>()
            for (p in pendingParticipants) {
                val pId = p.user?.id ?: continue
                // data.event is non-null here because buildModels returns early when it is null.
                val participantModel = EventParticipantModel(activity, p, p.state, "participation_requested", delegate, data.event!!)
                    .also { model -> model.id(pId) }
                addInternal(participantModel)
            }

            val load = data.loadingFacet["participation_requested"] ?: false
            val loadMoreModel = ParticipantsLoaderModel("participation_requested", delegate, load)
                .also { model -> model.id("loader_request") }
            // Each facet's load-more row has its own id so two of them can be in the list at once.
            loadMoreModel.addIf(pendingParticipants.size < pendingCount, this)
        }

    }

    private fun bindParticipants() {
        val nestedParticipants = data.participants
        val participating = nestedParticipants?.getTotalFromFacet("participating") ?: 0
        if (participating > 0) {
            val countModel = StickyDateModel(activity.getString(R.string.event_participant_with_count).format(participating))
                .also { model -> model.id("participants_count") }
            addInternal(countModel)
            val participants = nestedParticipants?.getParticipantsByFacetType("participating")
                ?: ArrayList<EventParticipantsDTO>()
            for (p in participants) {
                val pId = p.user?.id ?: continue
                val participantModel = EventParticipantModel(activity, p, p.state, "participating", delegate, data.event!!)
                    .also { model -> model.id(pId) }
                addInternal(participantModel)
            }

            val load = data.loadingFacet["participating"] ?: false
            val loadMoreModel = ParticipantsLoaderModel("participating", delegate, load)
                .also { model -> model.id("loader_participants") }

            // Same rule as the other facets: shown only while the loaded count is below the facet
            // total.
            loadMoreModel.addIf(participants.size < participating, this)
        }

    }

    /**
     * The snapshot is stored before requestModelBuild so the rebuild reads the new data.
     */
    fun setData(data: NestedData) {
        this.data = data
        requestModelBuild()
    }

    /**
     * One object serves profile opening, row actions and load-more for all three facets.
     */
    interface ParticipantsDelegate : FriendsModel.OpenProfileListener,
        EventParticipantModel.ParticipantActions,
        ParticipantsLoaderModel.LoadMoreListener
}
