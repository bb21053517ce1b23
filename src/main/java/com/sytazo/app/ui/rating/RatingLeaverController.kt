/*
 * Builds the Epoxy rows for the leaver step: a section title, then one row per leaver keyed by its
 * id, each given the event, activity and delegate.
 */
package com.sytazo.app.ui.rating

import com.airbnb.epoxy.EpoxyController
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.LeaverRating
import com.sytazo.app.models.rating.ParticipantLeaver
import com.sytazo.app.ui.rating.RatingFragment.SectionType
import androidx.fragment.app.FragmentActivity as ActivityHost
import com.sytazo.app.ui.rating.RatingParticipantLeaverViewHolder as LeaverViewHolder

class RatingLeaverController(private val delegate: LeaverDelegate, private val activity: ActivityHost) : EpoxyController() {

    /**
     * Both fields are lateinit and read by buildModels, so setData must run before the first
     * build; the activity calls it right after attaching this controller.
     */
    private lateinit var leavers: List<Pair<ParticipantLeaver, LeaverRating>>
    private lateinit var event: Event

    override fun buildModels() {
        add(RatingFragment(null, SectionType.LEAVER,activity).id("section_title"))
        leavers.forEach { leaver ->
            add(LeaverViewHolder(event,leaver,activity,delegate).id(leaver.first.id))
        }
    }

    fun setData(
            event: Event,
            leavers: List<Pair<ParticipantLeaver, LeaverRating>>
    ) {
        this.event=event
        this.leavers = leavers
        requestModelBuild()
    }

    interface LeaverDelegate: LeaverViewHolder.LeaverListener
}
