/*
 * RxJava BiFunction that combines an event with its participants facet into an android.util.Pair.
 * The event is placed first and the facet second, the order the participant setters read.
 */
package com.sytazo.app.ui.event

import android.util.Pair
import com.sytazo.app.models.Event
import com.sytazo.app.models.dto.EventParticipantsFacetDTO
import io.reactivex.rxjava3.functions.BiFunction

object EventParticipantsZipper : BiFunction<Event, EventParticipantsFacetDTO, Pair<Event, EventParticipantsFacetDTO>>{
    override fun apply(
        event: Event,
        participants: EventParticipantsFacetDTO
    ): Pair<Event, EventParticipantsFacetDTO> {
        return Pair.create(event, participants)
    }

}
