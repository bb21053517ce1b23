/*
 * Holds an event's participant records next to facets that group record ids under a status string
 * with a total. Queries take the first facet whose status matches and filter or count from it.
 * Move and remove calls mutate in place, keeping the "participating" and "participation_requested"
 * facets' ids and totals in step with userActivities.
 */
package com.sytazo.app.models.dto

import com.sytazo.app.models.facets.ParticipantsFacet
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet

class EventParticipantsFacetDTO(
    val facets: List<ParticipantsFacet> = ArrayList(),
    val userActivities: MutableList<EventParticipantsDTO> = ArrayList()
) : Serializable {


    fun getParticipantsByFacetType(status: String): List<EventParticipantsDTO> {
        // An unknown status gives an empty id set, so the result is an empty list.
        val ids = facets.firstOrNull { it.status == status }?.ids ?: HashSet()
        val users = userActivities.filter {
            ids.contains(it.id)
        }


        // sortedBy is ascending, so the oldest update comes first.
        return users.sortedBy { it.updated }
            .toList()
    }

    fun getTotalFromFacet(status: String) = facets.firstOrNull { it.status == status }?.total ?: 0

    fun moveRequesterToParticipant(participant: EventParticipantsDTO) {
        //add-s to participant facet
        facets.firstOrNull { it.status == "participating" }?.ids?.run {
            add(participant.id)
        }

        facets.firstOrNull { it.status == "participating" }?.run {
            incrementTotal(true)
        }
        // Matches on userId, not id, so a user's existing request record is replaced in place;
        // otherwise the record is appended.
        var index =
            userActivities.indexOfFirst { it.userId == participant.userId } //update the status from participation_requested to participated
        if (index != -1) {
            userActivities[index] = participant
        }else{
            userActivities.add(participant)
        }
        // Runs last; it touches only the participation_requested facet, so the participating entry
        // added above stays.
        removeRequester(participant)
    }

    fun removeParticipant(participant: EventParticipantsDTO) {
        facets.firstOrNull { it.status == "participating" }?.ids?.run {
            remove(participant.id)
        }
        facets.firstOrNull { it.status == "participating" }?.run {
            incrementTotal(false)
        }
    }

    fun removeRequester(participant: EventParticipantsDTO) {
        facets.firstOrNull { it.status == "participation_requested" }?.ids?.run {
            remove(participant.id)
        }
        facets.firstOrNull { it.status == "participation_requested" }?.run {
            this.incrementTotal(false)
        }
    }

    fun addEventParticipantsDto(status:String, participants: List<EventParticipantsDTO>) {
        userActivities.addAll(participants)
        // With no matching facet the ids go into a throwaway set, and only userActivities changes.
        val ids = facets.firstOrNull { it.status == status }?.ids ?: HashSet<String>()
        ids.addAll(participants.map { it.id })

        // drop duplicate activities in place, keeping the first one per id
        val selector: (EventParticipantsDTO) -> String = { it.id }
        // Because addAll appended the new records, older ones win: with ids a, b and incoming a,
        // the incoming a is dropped.
        val seen = HashSet<String>()
        val iterator = userActivities.iterator()
        while (iterator.hasNext()) {
            val key = selector(iterator.next())
            if (seen.contains(key)) {
                iterator.remove()
                continue
            }
            seen.add(key)
        }



    }
}
