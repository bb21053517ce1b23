/*
 * Binds one event card from an Event into an EventCardBinding and sends its taps to an
 * EventItemListener. bind goes through the card from top to bottom and sets each view's text,
 * image and visibility. Most conditions set the views in both branches, so a reused view does not
 * keep what an earlier event showed. Card taps go straight to the delegate, while the like, share
 * and booster buttons get handler objects that receive this model. onVisibilityStateChanged keeps
 * the Job it launches in job so that a later state can cancel it.
 */
package event.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.event.participants.EmptyClickListener
import app.ext.drawableOf
import app.util.hide
import app.util.show
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import avatar.AvatarLoader
import interests.InterestResources
import logging.Logger
import app.text.matchesText
import app.text.toDisplayText
import app.ui.base.ViewBindingModel
import app.ui.binding.EventCardBinding
import app.util.DimensionUtils
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * As a data class, equality and hashing come from the five constructor properties only; job is
 * declared in the body and takes no part in them.
 */
data class EventItemBoostedViewHolder(
    val event: Event,
    val activity: Activity,
    val isInterested: Boolean,
    val from: String,
    val delegate: EventItemListener
) : ViewBindingModel<EventCardBinding>(R.layout.viewholder_event_item_boosted) {

    /**
     * Callbacks the card hands back to its host; of these, only onEventClick is called in this
     * file, from the card's root click.
     */
    interface EventItemListener {
        fun showShare(event: Event)
        fun onEventClick(event: Event)
        fun onInterestedClick(isInterested: Boolean, event: Event)
    }

    /**
     * Holds the job launched for action 0 so that action 1 can cancel it; each action 0 replaces
     * the reference.
     */
    private var job: Job? = null

    /**
     * Only actions 0 and 1 are handled and any other value does nothing; the log for action 0 runs
     * in a new scope on the IO dispatcher, off the calling thread.
     */
    override fun onVisibilityStateChanged(action: Int, view: View) {
        when (action) {
            0 -> {
                job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    Logger.log("eventViewedListItem viewed ${event.getid()}")
                }
            }

            1 -> {
                Logger.log("eventViewedListItem cancel ${event.getid()}")
                job?.cancel()
            }
        }
    }

    override fun unbind(view: View) {
        Logger.log("eventViewedListItem unbind")
    }

    override fun bind(binding: EventCardBinding): Unit = binding.run {
        val context = root.context
        buttonInterested.isEnabled = true
        when {
            // Only "default" events with a location and "online" events set this text; any other
            // combination clears it.
            event.location != null && event.type == "default" -> {
                // For example, locality "Lyon" and a formatted distance of "2 km" give "Lyon (2
                // km)".
                textViewLocation.text =
                    event.location?.localityNotFormatted + " (" + LocationUtils.formatDistanceMeters(event.calculatedDistance) + ")"
            }

            event.type == "online" -> {
                textViewLocation.text = context.getString(R.string.event_create_online)
            }

            else -> {
                textViewLocation.text = ""
            }
        }

        textViewDescription.text = event.title.toDisplayText()
        textViewDate.text = DateUtils2.formatDayMonth(event.dateStart)

        // textViewMonth receives the start time from formatTime, while the day and month go to
        // textViewDate above.
        textViewMonth.text = DateUtils2.formatTime(event.dateStart)

        AvatarLoader.loadInterestIcon(imageViewInterest, event.interest)

        // The background is chosen by interest through InterestResources, as are the icon, the
        // interest name and the boost gradient colours further down.
        container.background =
            drawableOf(context, InterestResources.backgroundRes(event.interest))

        // numberOfPeople counts the preview list lastParticipantWithHost and decides only whether
        // the avatar row shows; the "+N" badge and the text offsets below use participantsCount
        // instead.
        val numberOfPeople = event.lastParticipantWithHost.size
        val maxOfPeople = event.participantMax
        // A full event shows the event_full text in colorPrimary; otherwise the format string
        // receives participantMax, not the current count, in whiteAnyMode. Both branches set the
        // colour, so a reused view never keeps the other one.
        val isFull = event.isFull()
        if (isFull) {
            textViewParticipantCount.text =
                context.getString(R.string.event_full)
            textViewParticipantCount.setTextColor(
                context.resources.getColor(
                    R.color.colorPrimary,
                    null
                )
            )
        } else {
            textViewParticipantCount.text =
                String.format(
                    context.getString(R.string.event_preview_event_participant_count_shorv2),
                    maxOfPeople
                )
            textViewParticipantCount.setTextColor(
                context.resources.getColor(
                    R.color.whiteAnyMode,
                    null
                )
            )
        }

        // All four avatar slots are hidden first so that slots from an earlier event never stay
        // visible; the loop then reveals one slot per entry and ignores entries from index 4 on. A
        // list of 2 shows slots 1 and 2 and leaves 3 and 4 hidden.
        imageViewParticipant1.hide()
        imageViewParticipant2.hide()
        imageViewParticipant3.hide()
        imageViewParticipant4.hide()
        if (numberOfPeople >= 1) {
            containerParticipant.show()
            event.lastParticipantWithHost.forEachIndexed { index, user ->
                when (index) {
                    0 -> {
                        AvatarLoader.loadAvatar(imageViewParticipant1, user)
                        imageViewParticipant1.show()
                    }

                    1 -> {
                        AvatarLoader.loadAvatar(imageViewParticipant2, user)
                        imageViewParticipant2.show()
                    }

                    2 -> {
                        AvatarLoader.loadAvatar(imageViewParticipant3, user)
                        imageViewParticipant3.show()
                    }

                    3 -> {
                        AvatarLoader.loadAvatar(imageViewParticipant4, user)
                        imageViewParticipant4.show()
                    }

                    else -> Unit
                }
            }
        } else {
            containerParticipant.hide()
        }

        // Participants beyond the four avatar slots go into the badge: participantsCount 7 gives
        // "+3", and 4 or fewer hides the badge with GONE.
        if (event.participantsCount > 4) {
            particpantExtra.text = "+" + (event.participantsCount - 4)
            particpantExtra.visibility = View.VISIBLE
        } else {
            particpantExtra.visibility = View.GONE
        }

        // The count and include texts shift left by the same amount: 0 or 1 gives no shift, 2 uses
        // negative_translation_8, 3 uses negative_translation_16, and any other value, including 4
        // and above, uses negative_translation_24.
        when (event.participantsCount) {
            0 -> {
                textViewParticipantCount.translationX = 0f
                textViewParticipantInclude.translationX = 0f
            }

            1 -> {
                textViewParticipantCount.translationX = 0f
                textViewParticipantInclude.translationX = 0f
            }

            2 -> {
                textViewParticipantCount.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_8)
                textViewParticipantInclude.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_8)
            }

            3 -> {
                textViewParticipantCount.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_16)
                textViewParticipantInclude.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_16)
            }

            else -> {
                textViewParticipantCount.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_24)
                textViewParticipantInclude.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_24)
            }
        }

        if (event.isParticipant()) {
            textViewParticipantInclude.show()
        } else {
            textViewParticipantInclude.hide()
        }

        textViewIntrestName.setText(
            InterestResources.nameRes(event.interest)
        )

        if (event.promoted == true) {
            imageViewPromoted.visibility = View.VISIBLE
        } else {
            imageViewPromoted.visibility = View.GONE
        }

        if (event.isPaid) {
            imageViewFee.show()
        } else {
            textViewFees.hide()
            imageViewFee.hide()
        }

        // Newcomer/Host Certification Logic
        if (event.creator?.isNewcomer == true) {
            // The checks run in the order newcomer, pro, host certified, so a creator who is both
            // newcomer and pro shows only the newcomer label. Every branch sets both labels, and a
            // null creator falls through to hiding both.
            textViewNewcomer.show()
            textViewCertified.hide()
        } else if (event.creator?.isPro == true) {
            textViewCertified.show()
            textViewNewcomer.hide()
            textViewCertified.text = context.getString(R.string.pro)
        } else if (event.creator?.statistics?.hostCertified == true) {
            textViewCertified.show()
            textViewNewcomer.hide()
            textViewCertified.text =
                context.getString(R.string.profile_host_rating_certified)
        } else {
            textViewCertified.hide()
            textViewNewcomer.hide()
        }

        // Clips the banner to the view's outline, so loaded images follow the outline's shape
        // instead of drawing past it.
        imageViewBanner.clipToOutline = true


        if (event.promoted == true) {
            imageViewPromoted.visibility = View.VISIBLE
        } else {
            imageViewPromoted.visibility = View.GONE
        }
        AvatarLoader.loadInterestIcon(imageViewInterest, event.interest)

        // The border is shown first and hidden again only in the fallback branch. Both image
        // branches reset the padding to zero because the fallback pads the same reusable view by
        // margin_cell_16.
        cardBorder.show()
        if (event.bannerProvider == "unsplash") {
            imageViewBanner.setPadding(0, 0, 0, 0)
            // The chain to the small URL is null-safe, so a missing provider field passes null to
            // load.
            Glide.with(context)
                .load(event.bannerProviderData?.urls?.small)
                .into(imageViewBanner)
        } else if (event.hasBannerUrl()) {
            imageViewBanner.setPadding(0, 0, 0, 0)
            Glide.with(context)
                .load(event.bannerUrl)
                .into(imageViewBanner)
        } else {
            // DimensionUtils.round turns the pixel dimension into the Int that setPadding needs.
            val padding = DimensionUtils.round(
                context.resources.getDimension(
                    R.dimen.margin_cell_16
                )
            )
            imageViewBanner.setPadding(padding, padding, padding, padding)

            AvatarLoader.loadInterestIcon(imageViewBanner, event.interest)

            cardBorder.hide()
        }

        root.setClickAction {
            delegate.onEventClick(event)
        }


        // The handlers are created fresh on each bind and hold this model, and the like handler
        // also holds the binding, so they act on the event that is currently bound.
        buttonInterested.setClickAction(LikeClickHandler(this@EventItemBoostedViewHolder, this))
        buttonShare.setClickAction(ShareClickHandler(this@EventItemBoostedViewHolder))

        buttonInterested.isChecked = event.isInterested
        if (event.interestedCount > 0) {
            // With a positive interestedCount the button wraps its text to show the number;
            // otherwise it gets the fixed margin_cell_28 width and empty text. The cast requires
            // the button's layout params to be ConstraintLayout ones, and requestLayout applies
            // the new width.
            val params = buttonInterested.layoutParams as ConstraintLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            buttonInterested.layoutParams = params
            buttonInterested.text = event.interestedCount.toString()
            buttonInterested.requestLayout()
        } else {
            val params = buttonInterested.layoutParams as ConstraintLayout.LayoutParams
            params.width = DimensionUtils.round(context.resources.getDimension(R.dimen.margin_cell_28))
            buttonInterested.layoutParams = params
            buttonInterested.text = ""
            buttonInterested.requestLayout()

        }

        // && binds tighter than ||, so the button shows when access matches neither "private" nor
        // "friends", or whenever the event is the user's own.
        if (!event.access.matchesText("private", false) && !event.access.matchesText("friends", false) || event.isOwnEvent()) {
            buttonShare.show()
        } else {
            buttonShare.hide()
        }

        // Any access other than exactly "public", null included, shows the disclaimer. The private
        // and friends texts differ for the owner, and for other users the friends text is
        // formatted with the creator's name.
        if (event.access != "public") {
            containerVisibility.show()
            if (event.access == "private") {
                if (event.isOwnEvent()) {
                    textViewVisibilityDisclaimer.text =
                        context.getString(R.string.event_visibility_private_self)
                } else {
                    textViewVisibilityDisclaimer.text =
                        context.getString(R.string.event_visibility_private)
                }
            } else if (event.access == "friends") {
                if (event.isOwnEvent()) {
                    textViewVisibilityDisclaimer.text =
                        context.getString(R.string.event_visibility_friends_self)
                } else {
                    textViewVisibilityDisclaimer.text = String.format(
                        context.getString(R.string.event_visibility_friends),
                        event.creator?.name
                    )
                }
            }
        } else {
            containerVisibility.hide()
        }

        if (event.isPast()) {
            linearLayout9.hide()
        } else {
            linearLayout9.show()
        }


        // There are three states. A boosted event shows the gradient in the interest's colours and
        // the booster background, and its button is hidden behind an EmptyClickListener that
        // replaces any earlier handler. A disabled booster hides all three views. Otherwise only
        // the button shows, with the booster handler behind a debounced haptic click.
        if (event.isBoosted()) {
            animationQuatroGradeBoost.show()
            animationQuatroGradeBoost.setColors(context.resources.getIntArray(InterestResources.colorsRes(event.interest)))
            buttonBooster.setOnClickListener(EmptyClickListener())
            buttonBooster.hide()
            containerBoosterBackground.show()
        } else {
            if (event.isBoosterDisable()) {
                animationQuatroGradeBoost.hide()
                buttonBooster.hide()
                containerBoosterBackground.hide()
            } else {
                buttonBooster.show()
                containerBoosterBackground.hide()
                animationQuatroGradeBoost.hide()
                buttonBooster.setHapticDebouncedClick(
                    BoosterClickHandler(this@EventItemBoostedViewHolder)
                )
            }
        }
    }
}
