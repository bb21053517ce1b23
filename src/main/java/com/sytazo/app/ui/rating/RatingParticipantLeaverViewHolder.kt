/*
 * Binds a row for a participant who left the event. It shows their avatar and name, how long
 * before the event start they left, and the reason they gave. An "excused" chip mirrors the
 * LeaverRating in the pair. Tapping the chip or the row changes that flag in place, dims or
 * restores the row, and tells the delegate. The pop-up icon hands this holder to a
 * LeaverPopUpListener, and showReport opens the report sheet for the leaver.
 */
package com.sytazo.app.ui.rating

import android.text.method.LinkMovementMethod
import avatar.loadAvatar
import app.ui.base.ViewBindingModel
import app.ui.binding.CancellationItemBinding
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.rating.LeaverRating
import com.sytazo.app.models.rating.ParticipantLeaver
import app.gradient.applyUserName
import app.gradient.setClickAction
import app.gradient.setHtmlText
import androidx.fragment.app.FragmentActivity as ActivityHost
import app.rating.LeaverPopUpListener
import androidx.viewbinding.ViewBinding
import app.observers.ReportBottomSheet
import kotlin.math.abs

data class RatingParticipantLeaverViewHolder(val event: Event, val participantPair: Pair<ParticipantLeaver, LeaverRating>, val activity: ActivityHost, val delegate: LeaverListener) : ViewBindingModel<CancellationItemBinding>(R.layout.viewholder_rating_participant_leaver) {

    override fun bindBinding(binding: CancellationItemBinding) {

        val b =  binding as CancellationItemBinding

        b.imageViewAvatar.loadAvatar(participantPair.first.leaver)
        b.textViewUserName.applyUserName(participantPair.first.leaver, "EMPTY")
        // LinkMovementMethod makes links inside these texts respond to taps.
        b.textViewReason.movementMethod = LinkMovementMethod.getInstance()
        b.textViewCancellation.movementMethod = LinkMovementMethod.getInstance()

        val excused = participantPair.second.excused
        // The chip starts from the stored excused flag, so a rebind shows the state saved by the
        // last tap.
        b.chipPresent.isChecked = excused

        var humanReadableDuration = activity.getString(R.string.event_rating_cancelation)
        val eventDate = event.dateStart
        val participantLeftDate = participantPair.first.leftAt
        // This is the time in milliseconds between event start and departure. The !! throws if the
        // event has no start date.
        val difference = eventDate!!.time - participantLeftDate.time
        // All divisions here are integer divisions, so each unit is truncated and the round call
        // changes nothing. abs makes a departure after the start give a positive length too.
        val secondes = Math.round(abs(difference / 1000).toFloat())
        // whole minutes, hours and days between the start and the departure
        val roundedMinutes = Math.round(abs(secondes / 60).toFloat())
        val roundedHours = Math.round(abs(roundedMinutes / 60).toFloat())
        val roundedDays = Math.round(abs(roundedHours / 24).toFloat())

        val stringBuilder = StringBuilder()

        // For example, 7,500,000 ms gives 7500 s, 125 min, 2 h and 0 days. The day part is left
        // out, the hour part shows 2, and the minute part shows 5, which is 125 % 60.
        if (roundedDays > 0) {
            stringBuilder.append(roundedDays)
            stringBuilder.append(" ")
            if (roundedDays == 1){
                stringBuilder.append(activity.getString(R.string.day))
            } else {
                stringBuilder.append(activity.getString(R.string.days))
            }
            stringBuilder.append(", ")
        }

        if (roundedHours > 0) {
            // Only the hours left after whole days are shown. For example, 25 hours shows as 1
            // after "1 day".
            stringBuilder.append(roundedHours % 24)
            stringBuilder.append(" ")
            if (roundedHours == 1){
                stringBuilder.append(activity.getString(R.string.hour))
            } else {
                stringBuilder.append(activity.getString(R.string.hours))
            }
            stringBuilder.append(", ")
        }

        if (roundedMinutes > 0) {
            // Only the minutes left after whole hours are shown.
            stringBuilder.append(roundedMinutes % 60)
            stringBuilder.append(" ")
            if (roundedMinutes == 1){
                stringBuilder.append(activity.getString(R.string.minute))
            } else {
                stringBuilder.append(activity.getString(R.string.minute))
            }
        }

        val fullDateString = stringBuilder.toString()
        // The built duration is the format argument for the cancellation resource. The result is
        // rendered as HTML.
        humanReadableDuration = String.format(humanReadableDuration, fullDateString)

        b.textViewCancellation.setHtmlText(humanReadableDuration)

        val reason = participantPair.first.reason
        // A null or empty reason is replaced with the "no reason" string, so the line always has
        // content.
        if (reason.isNullOrEmpty()) {
            val reasonContent = activity.getString(R.string.event_rating_cancelation_raison).format(b.rootLayout.context.getString(R.string.event_rating_leaver_no_reason))
            b.textViewReason.text = reasonContent
        } else {
            val reasonContent = activity.getString(R.string.event_rating_cancelation_raison).format(participantPair.first.reason)
            b.textViewReason.text = reasonContent
        }

        // An excused leaver is shown fully opaque; any other leaver is shown at half opacity.
        b.rootLayout.alpha = if (excused) {
            1f
        } else {
            0.5f
        }

        b.chipPresent.setOnClickListener {
            b.rootLayout.alpha = if (b.chipPresent.isChecked) 1f else 0.5f
            // This changes the LeaverRating object shared with the pair, so the pair the delegate
            // receives already holds the new flag.
            participantPair.second.excused = b.chipPresent.isChecked
            // A leaver without an id is reported under an empty string.
            delegate.onSwitchExcused(participantPair.first.leaver?.id.orEmpty(), participantPair)
        }

        b.rootLayout.setOnClickListener {
            // A tap on the row goes through the chip's own click handling, so it works like
            // tapping the chip.
            b.chipPresent.performClick()
        }

        b.imageViewPopUp.setClickAction(LeaverPopUpListener(this, b))


    }

    /** Opens the report sheet for the row's user (the "report" item of the row's pop-up menu). */
    fun showReport() {
        // The sheet is shown on the host activity's fragment manager under the tag
        // "ReportFragment".
        ReportBottomSheet.Factory.newInstance(participantPair.first.leaver).show(activity.supportFragmentManager, "ReportFragment")
    }

    interface LeaverListener {

        fun onSwitchExcused(tag: String, participantLeaverPair: Pair<ParticipantLeaver, LeaverRating>)

    }

}
