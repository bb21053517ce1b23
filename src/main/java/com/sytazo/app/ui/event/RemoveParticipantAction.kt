package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.event.participants.NestedData

/**
 * Only the participant of the pair is used; the string is ignored.
 */
class RemoveParticipantAction(private val participantPair: Pair<EventParticipantsDTO, String>) : (MutableLiveData<NestedData>) -> Unit {
    override fun invoke(p1: (MutableLiveData<NestedData>)): Unit {
        p1.getValue()?.participants?.removeParticipant(participantPair.first)
    }
}

/** The same, for a pair read from an untyped stream: the participant and the reason. */
@Suppress("UNCHECKED_CAST")
fun RemoveParticipantAction(participantPair: Pair<*, *>): RemoveParticipantAction =
    RemoveParticipantAction(participantPair as Pair<EventParticipantsDTO, String>)
