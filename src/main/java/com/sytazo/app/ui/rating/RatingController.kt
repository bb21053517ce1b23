/*
 * Builds the Epoxy rows for step 0 of the rating screen from an event, its criteria and optional
 * participant data supplied through setData. When the event's isOwnEvent() is true it lists the
 * participants to rate; otherwise it lists the host criteria followed by a compliments row. Every
 * row gets the shared delegate for its callbacks.
 */
package com.sytazo.app.ui.rating

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.rating.ParticipantRating
import com.sytazo.app.models.rating.RemoteCriterias
import com.sytazo.app.models.rating.getParticpantStatus
import com.sytazo.app.ui.rating.RatingFragment.SectionType
import androidx.fragment.app.FragmentActivity as ActivityHost
import com.sytazo.app.ui.rating.RatingParticipantViewHolder as ParticipantViewHolder
import com.sytazo.app.ui.rating.RatingHostViewHolder as HostRatingViewHolder
import com.sytazo.app.ui.rating.RatingHostComplimentsViewHolder as ComplimentsViewHolder

class RatingController(private val delegate: RatingDelegate, private val activity: ActivityHost) :
        EpoxyController() {

    /**
     * These stay null until setData runs, so any build before then produces no rows.
     */
    private var eventPair: Pair<Event, RemoteCriterias>? = null
    private var participantRating: Map<String, ParticipantRating>? = null
    private var participants: List<User>? = null

    override fun buildModels() {
        eventPair?.let {
            if (it.first.isOwnEvent()) {
                add(RatingFragment(null, SectionType.PARTICIPANT, activity).id("section_title"))
                // The host is not rated by themselves
                participantRating?.entries?.filter {
                    // A rating with no matching user in participants produces no row; rows follow
                    // the map's iteration order and are keyed by user id.
                    it.key != (eventPair as Pair<Event, RemoteCriterias>).first.creatorId
                }?.forEach { entry ->
                    participants?.find { it.id == entry.key }?.let { user ->
                        add(
                                ParticipantViewHolder(
                                        getParticpantStatus(entry.value),
                                    user,
                                    activity,
                                    delegate
                                ).id(user.id)
                        )
                    }
                }
            } else {
                add(RatingFragment(it.first, SectionType.HOST, activity).id("section_title"))
                // There is one row per criterion, keyed by criterion id, then a single compliments
                // row with a fixed id.
                it.second.criterias.map {
                    HostRatingViewHolder(it, delegate).id(it.id)
                }.forEach { add(it) }
                add(
                    ComplimentsViewHolder(
                        delegate,
                        it.first
                    ).id("compliment")
                )
            }
        }
    }

    /**
     * Replaces all three inputs at once and schedules a rebuild; null participant data simply
     * yields no participant rows.
     */
    fun setData(
            eventPair: Pair<Event, RemoteCriterias>,
            participantRating: Map<String, ParticipantRating>?,
            participants: List<User>?
    ) {
        this.eventPair = eventPair
        this.participantRating = participantRating
        this.participants = participants
        requestModelBuild()
    }

    /**
     * Merges the three row listener interfaces so one object can serve every row type.
     */
    interface RatingDelegate : HostRatingViewHolder.HostRatingListener,
            ParticipantViewHolder.ParticipantListener, ComplimentsViewHolder.ComplimentListener
}
