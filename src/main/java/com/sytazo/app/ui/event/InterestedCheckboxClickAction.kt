/*
 * Handles taps on the interested button: a CheckBox tap goes to InterestedToggle with the
 * activity, event, like animation and a delegate adapter; other views are ignored.
 */
package com.sytazo.app.ui.event

import app.gradient.InterestedToggle
import android.view.View
import android.widget.CheckBox
import com.sytazo.app.models.Event
import app.ui.binding.EventItemBinding

class InterestedCheckboxClickAction(private val holder: EventMapBoostedViewHolder, private val event: Event, private val binding: EventItemBinding) : (View) -> Unit {
    override fun invoke(p1: View): Unit {
        if (p1 is CheckBox) InterestedToggle.toggleInterested(holder.activity, event, p1, binding.animationViewLike, InterestedClickAdapter(holder.delegate))
}
}
