/*
 * Adapts the listener's onInterestedClick into a plain function value.
 */
package event.ui

import com.sytazo.app.models.Event

fun InterestedClickReference(receiver: EventItemBoostedViewHolder.EventItemListener): (Boolean, Event) -> Unit = receiver::onInterestedClick
