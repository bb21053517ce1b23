/*
 * Binds one event card in a map list and loads more data as the card scrolls into view. bind fills
 * the location, date, count, badges, banner and buttons from the event, and sends card, share and
 * interested taps to the EventMapDelegate the caller supplies. onVisibilityChanged is the second
 * entry point: it starts a background coroutine once the card is at least 30 percent visible and
 * cancels it when visibility drops below that, with isIdle preventing a second start. equals and
 * hashCode use only the five constructor values.
 */
package com.sytazo.app.ui.event

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import app.gradient.InterestedToggle
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import app.ui.binding.EventCardBinding
import event.ui.container
import app.event.participants.BoosterClickHandler
import app.event.participants.EventMapVisibilityCoroutine
import app.util.getDrawableCompat
import app.util.gone
import app.util.visible
import avatar.AvatarLoader
import interests.InterestResources
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import session.SessionManager

/**
 * Holds the event and the flags the card was built with. The activity is passed to the interested
 * toggle, and this object itself is handed to BoosterClickHandler and EventMapVisibilityCoroutine.
 */
class EventFragment(
    val event: Event,
    val activity: Activity,
    val isInterested: Boolean,
    val hideInterest: Boolean,
    val delegate: EventMapDelegate
) : ViewBindingModel<EventCardBinding>(R.layout.viewholder_event_map) {

    /**
     * True while no load job is running; onVisibilityChanged flips it, so each crossing of the 30
     * percent threshold starts or cancels the job only once.
     */
    private var isIdle: Boolean = true
    /**
     * Job from the current visibility-triggered load, kept so it can be cancelled when the card
     * leaves view; null until the first start.
     */
    private var loadJob: Job? = null

    override fun bind(viewBinding: EventCardBinding) {
        val binding = viewBinding as EventCardBinding
        with(binding) {
            // Location text has three cases. A default event with a location shows its locality
            // followed by the formatted distance in parentheses. An online event shows a fixed
            // string. Anything else, including a default event with no location, gets an empty
            // string.
            if (event.location != null && event.type == "default") {
                val locality = event.location?.localityNotFormatted
                val distance = LocationUtils.formatDistanceMeters(event.calculatedDistance)
                textViewLocation.text = "$locality ($distance)"
            } else if (event.type == "online") {
                textViewLocation.text = root.context.getString(R.string.event_create_online)
            } else {
                textViewLocation.text = ""
            }

            textViewDescription.text = event.title.capitalize()

            textViewDate.text = DateUtils2.formatDayMonth(event.dateStart)
            textViewMonth.text = DateUtils2.formatTime(event.dateStart)

            val ctx = root.context
            val participantCount = event.participantsCount
            val max = event.participantMax
            val isFull = event.isFull()
            // A full event replaces the count with a fixed label in dark grey. Otherwise the short
            // template is formatted with the current count and the maximum, for example 5 and 10.
            textViewParticipantCount.run {
                if (isFull) {
                    text = ctx.getString(R.string.event_full)
                    setTextColor(root.context.resources.getColor(R.color.darkGrey, null))
                } else {
                    text = ctx.getString(R.string.event_preview_event_participant_count_short)
                        .format(participantCount, max)
                }
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Interest / private events
            val interest = event.interest
            container.background = InterestResources.getInterestRipple(interest).run {
                getDrawableCompat(root.context, this)
            }
            val context = root.context
            // Despite its name, this is true when the current user created the event or takes part
            // in it. It decides the icon tint, and because it runs after the count block it
            // recolors the count text in the primary color, even for a full event.
            val isPrivateEvent = event.creatorId == SessionManager.getCurrentUserId() || event.isParticipant()
            imageViewIcon.run {
                if (isPrivateEvent) {
                    backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.colorPrimary)
                    imageTintList = ContextCompat.getColorStateList(context, R.color.white)
                    textViewParticipantCount.setTextColor(
                        root.context.resources.getColor(
                            R.color.colorPrimary,
                            null
                        )
                    )
                } else {
                    backgroundTintList = ContextCompat.getColorStateList(
                        context, R.color.colorIconBackgroundBis
                    )
                    imageTintList = ContextCompat.getColorStateList(context, R.color.darkGrey)
                }
            }

            val isPaid = event.isPaid
            imageViewFee.run {
                if (isPaid) {
                    visible()
                } else {
                    gone()
                }
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Image
            imageViewBanner.run {
                // Lets the banner clip its drawing to its outline, so loaded images follow the
                // outline's shape.
                clipToOutline = true
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Promoted event
            val isPromoted = event.promoted ?: false
            imageViewPromoted.run {
                visibility = if (isPromoted) View.VISIBLE else View.GONE
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Newcomer / Pro / Certified status
            val isNewComer = event.creator?.isNewcomer ?: false
            val isPro = event.creator?.isPro ?: false
            val isCertified = event.creator?.statistics?.hostCertified ?: false
            // Only one badge shows, checked in the order newcomer, then pro, then certified. Pro
            // and certified share textViewCertified and differ only in its text. Missing creator
            // or statistics data counts as false for each flag.
            if (isNewComer) {
                textViewNewcomer.visible()
                textViewCertified.gone()
            } else if (isPro) {
                textViewCertified.visible()
                textViewNewcomer.gone()
                textViewCertified.text = root.context.getString(R.string.pro)
            } else if (isCertified) {
                textViewCertified.text =
                    root.context.getString(R.string.profile_host_rating_certified)
                textViewCertified.visible()
                textViewNewcomer.gone()
            } else {
                textViewCertified.gone()
                textViewNewcomer.gone()
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Banner
            when {
                // Banner sources are tried in order: an unsplash banner loads the small URL from
                // its provider data, then any banner URL, and only then the interest icon. The
                // image cases zero the padding so the picture fills the view, while the icon case
                // insets it by the 16 margin dimension on every side.
                event.bannerProvider == "unsplash" -> {
                    imageViewBanner.setPadding(0, 0, 0, 0)
                    Glide.with(root.context).load(event.bannerProviderData?.urls?.small)
                        .into(imageViewBanner)
                }
                event.hasBannerUrl() -> {
                    imageViewBanner.setPadding(0, 0, 0, 0)
                    Glide.with(root.context).load(event.bannerUrl).into(imageViewBanner)
                }
                else -> {
                    // No banner: interest icon
                    val margin = root.context.resources.getDimension(R.dimen.margin_cell_16)
                        .roundToInt()
                    imageViewBanner.setPadding(margin, margin, margin, margin)
                    AvatarLoader.loadInterestIcon(imageViewBanner, interest)
                    AvatarLoader.tintInterestIcon(imageViewBanner, interest)
                }
            }

            root.setOnClickListener {
                delegate.onEventMapClick(event)
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Share button
            buttonShare.run {
                setClickAction {
                    delegate.showShare(event)
                }
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Interested button
            val isInterested = event.isInterested
            // The local isInterested, read from the event, shadows the constructor property, so
            // the checkbox reflects event.isInterested and not the value passed in. The button is
            // also re-enabled on every bind.
            buttonInterested.run {
                isChecked = isInterested
                isEnabled = true
            }

            // Change size
            val interestedCount = event.interestedCount
            buttonInterested.run {

                // A positive count lets the button wrap its content and shows the number, for
                // example 3 shows as "3". Zero or less fixes the width to the 28 margin dimension
                // and clears the text. The layout params are reassigned before requestLayout so
                // that the width change applies.
                if (interestedCount > 0) {
                    val params = buttonInterested.layoutParams as ConstraintLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    buttonInterested.layoutParams = params
                    text = interestedCount.toString()
                    requestLayout()
                } else {
                    val params = buttonInterested.layoutParams as ConstraintLayout.LayoutParams
                    params.width =
                        context.resources.getDimension(R.dimen.margin_cell_28).roundToInt()
                    buttonInterested.layoutParams = params
                    text = ""
                    requestLayout()
                }
            }

            // The match is case-sensitive because ignoreCase is false. Access "private" or
            // "friends" hides sharing unless isOwnEvent is true, and any other value shows the
            // button.
            val isPrivateEvent1 =
                event.access.equals("private", false) || event.access.equals("friends", false)
            if (!isPrivateEvent1 || event.isOwnEvent()) {
                buttonShare.visible()
            } else {
                buttonShare.gone()
            }

            // The safe cast means a click from a view that is not a CheckBox does nothing. The
            // toggle gets the activity, the event, the checkbox and the like animation, and
            // reports the result back through onInterestedClick.
            buttonInterested.setClickAction {
                (it as? CheckBox)?.let {
                    InterestedToggle.toggleInterested(
                        activity, event, it, animationViewLike, delegate::onInterestedClick
                    )
                }
            }

            // hideInterest
            if (hideInterest) {
                buttonInterested.gone()
            } else {
                buttonInterested.visible()
            }

            // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
            // Booster button
            val isBoosterDisable = event.isBoosterDisable()
            // The booster handler is attached only when the button is shown, and it receives this
            // card rather than only the event.
            buttonBooster.run {
                if (isBoosterDisable) {
                    gone()
                } else {
                    visible()
                    this.setHapticDebouncedClick(BoosterClickHandler(this@EventFragment))
                }
            }
        }
    }

    /**
     * Threshold example: at 45 percent while idle, a new job starts on the IO dispatcher in its
     * own SupervisorJob scope, and later calls above 30 do nothing. At 20 percent the job is
     * cancelled and the card goes back to idle, so the next rise above 30 starts a fresh job. Each
     * start builds a new scope, so cancelling loadJob is how the work is stopped.
     */
    override fun onVisibilityChanged(visiblePercent: Float, view: View) {
        // Start loading once at least 30% of the item is visible, cancel below that
        if (visiblePercent >= 30.0f) {
            if (isIdle) {
                isIdle = false
                loadJob =
                    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch(
                        block = EventMapVisibilityCoroutine(this@EventFragment)
                    )
            }
        } else if (visiblePercent < 30.0f) {
            if (!isIdle) {
                Logger.log("EventMapViewHolder cancel ${event.getid()}")
                isIdle = true
                loadJob?.cancel()
            }
        }
    }

    override fun toString(): String {
        return "EventMapViewHolder(event=$event, activity=$activity, isInterested=$isInterested, hideInterest=$hideInterest, delegate=$delegate)"
    }

    /**
     * Equality covers only the five constructor values; isIdle and loadJob are ignored, so a card
     * that is loading equals a fresh card built from the same inputs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFragment) return false

        if (event != other.event) return false
        if (activity != other.activity) return false
        if (isInterested != other.isInterested) return false
        if (hideInterest != other.hideInterest) return false
        if (delegate != other.delegate) return false

        return true
    }

    /**
     * Combines the same five values as equals with the multiplier 31, counting booleans as 1 or 0,
     * so equal cards hash alike.
     */
    override fun hashCode(): Int {
        var result = event.hashCode()
        result = 31 * result + activity.hashCode()
        result = 31 * result + (if (isInterested) 1 else 0)
        result = 31 * result + (if (hideInterest) 1 else 0)
        result = 31 * result + delegate.hashCode()
        return result
    }

    /**
     * Callbacks the card fires: a tap on the whole card, the result of an interested toggle, and
     * the share button.
     */
    interface EventMapDelegate {
        fun onEventMapClick(event: Event)
        fun onInterestedClick(interested: Boolean, event: Event)
        fun showShare(event: Event)
    }

}
