/*
 * Writes the pair's event and comment set into the current EventCommentsState in place. When the
 * LiveData holds no value, both stay unchanged.
 */
package com.sytazo.app.ui.event

import androidx.lifecycle.MutableLiveData
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import state.EventCommentsState
import kotlin.Pair

class SetEventCommentsLambda(private val eventComments: Pair<Event, Set<EventComment>>) : (MutableLiveData<EventCommentsState>) -> Unit {
    override fun invoke(data: MutableLiveData<EventCommentsState>) {
        data.value?.event = eventComments.first
        data.value?.comments = eventComments.second
    }
}
