/*
 * Binds one event to a boosted event-map card and runs a boost coroutine while the card is at
 * least 30 percent visible. bind fills text, colours, creator badge, banner and buttons from the
 * Event. It wires clicks to small action objects (ShareClickAction, InterestedCheckboxClickAction,
 * BoosterClickListener), which reach back through this holder to its activity and its
 * EventMapListener delegate. onVisibilityChanged uses boostStarted as an armed flag and boostJob
 * as the handle, so each upward crossing of 30 percent launches once and each downward crossing
 * cancels once. equals, hashCode and toString cover only the five constructor values.
 */
package com.sytazo.app.ui.event

import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.ViewBindingModel
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import app.ui.binding.EventItemBinding
import events.BoostStarter
import events.BoosterClickListener
import app.event.participants.EmptyClickListener
import avatar.AvatarLoader
import interests.InterestResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listener.ItemClickListener
import logging.Logger
import session.SessionManager
import app.util.ViewUtils
import kotlin.math.roundToInt

data class EventMapBoostedViewHolder (val event: Event, val activity: Activity, val isInterested: Boolean, val hideInterest: Boolean, val delegate: EventMapListener) : ViewBindingModel<EventItemBinding>(
    R.layout.viewholder_event_map_boosted) {
    /**
     * Receives the card's user actions: interest toggles come through InterestedClickAdapter and
     * share taps through ShareClickAction.
     */
    public interface EventMapListener {
        public fun onInterestedClick(interested: Boolean, event: Event)

        public fun onEventMapClick(event: Event)

        public fun showShare(event: Event)
    }

    /**
     * True means armed: the next visibility report of 30 percent or more launches a boost. It
     * stays false while a launched boost may still be running.
     */
    var boostStarted: Boolean = true

    /**
     * Handle of the latest boost launch, kept only so that a drop below 30 percent can cancel it;
     * it is not cleared after cancelling.
     */
    var boostJob: Job? = null

    /**
     * Example: reports of 45, 60, 20 and 50 percent launch at 45, do nothing at 60 because the
     * flag is already false, cancel at 20, and launch again at 50.
     */
    override fun onVisibilityChanged(percentVisible: Float, view: Any): Unit {
        if (percentVisible>=30.0f&&this.boostStarted) {
                    this.boostStarted = false

            // Each launch builds a fresh scope from a SupervisorJob on the IO dispatcher, so
            // nothing but boostJob ties the coroutine to this card.
            this.boostJob = CoroutineScope(kotlinx.coroutines.SupervisorJob().plus(Dispatchers.IO)).launch(block = BoostStarter(this, null))
        } else if (percentVisible<30.0f&&!this.boostStarted) {
                                Logger.log("EventMapViewHolder cancel ${this.event.getid()}")
this.boostStarted = true


            // Cancellation is cooperative, so the block stops only at its next suspension point.
            boostJob?.cancel()
        }
    }

    override fun bind(viewBinding: EventItemBinding): Unit {
        val binding = viewBinding as EventItemBinding

        // A default event with a null location also ends in the empty-text branch.
        val location = event.location
        // Location text is only set for these two types; other types clear it.
        if ((location != null) && (event.type == "default")) {
                    binding.textViewLocation.text = "${location.getLocalityNotFormatted()} (${LocationUtils.formatDistanceMeters(event.calculatedDistance)})"
}
 else if (event.type == "online") {
            binding.textViewLocation.text = binding.root.context.getString(R.string.event_create_online)
}
 else {
            binding.textViewLocation.text = ""
}
        val descriptionText = binding.textViewDescription
        // Only the first character is upper-cased; the rest of the title is kept as is.
        descriptionText.text = event.title.capitalize()

        // Both views read dateStart: textViewDate gets the day and month, and textViewMonth gets
        // the formatted time.
        binding.textViewDate.text = DateUtils2.formatDayMonth(event.dateStart)
        binding.textViewMonth.text = DateUtils2.formatTime(event.dateStart)

        // A full event shows the full label. Otherwise the short count string gets
        // participantsCount then participantMax, so 3 and 10 fill its two placeholders in that
        // order.
        binding.textViewParticipantCount.text = if (event.isFull()) binding.root.context.getString(R.string.event_full) else String.format(binding.root.context.getString(R.string.event_preview_event_participant_count_short), event.participantsCount, event.participantMax)

        // The primary colour set below for the user's own or joined events runs later, so it
        // overrides this grey.
        if (event.isFull()) {
                    binding.textViewParticipantCount.setTextColor(binding.root.context.resources.getColor(R.color.darkGrey, null))
}
        binding.container.background = ViewUtils.drawableFor(binding.root.context, InterestResources.backgroundRes(event.interest))

        val userId = SessionManager.currentUserId()
        // True when the current user created the event or is a participant; being only interested
        // does not count.
        val isInterestedOrOwn = event.creatorId == userId || event.isParticipant()
        if (isInterestedOrOwn) {
                    binding.imageViewIcon.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.colorPrimary)
                    binding.imageViewIcon.imageTintList = ContextCompat.getColorStateList(binding.root.context, R.color.white)
                    binding.textViewParticipantCount.setTextColor(binding.root.context.resources.getColor(R.color.colorPrimary, null))
}
         else {
            binding.imageViewIcon.backgroundTintList = ContextCompat.getColorStateList(binding.root.context, R.color.colorIconBackgroundBis)
            binding.imageViewIcon.imageTintList = ContextCompat.getColorStateList(binding.root.context, R.color.darkGrey)
        }
        if (event.isPaid) {
                    ViewUtils.show(binding.imageViewFee)
}
         else {
            ViewUtils.hide(binding.imageViewFee)
        }
        // Clips the banner image to the view's outline.
        binding.imageViewBanner.clipToOutline = true
        // promoted is nullable, and null is treated as not promoted.
        binding.imageViewPromoted.visibility = if (event.promoted==true) View.VISIBLE else View.GONE

        // Badge priority runs newcomer, then pro, then host-certified, else none. At most one
        // badge shows, so a creator who is both newcomer and pro gets only the newcomer badge.
        val isNewcomer = event.creator?.isNewcomer == true
        if (isNewcomer) {
            ViewUtils.show(binding.textViewNewcomer)
            ViewUtils.hide(binding.textViewCertified)
        } else if (event.creator?.isPro == true) {
            ViewUtils.show(binding.textViewCertified)
            ViewUtils.hide(binding.textViewNewcomer)
            binding.textViewCertified.text = binding.root.context.getString(R.string.pro)
        } else if (event.creator?.statistics?.hostCertified == true) {
                    binding.textViewCertified.text = binding.root.context.getString(R.string.profile_host_rating_certified)
            ViewUtils.show(binding.textViewCertified)
            ViewUtils.hide(binding.textViewNewcomer)
        } else {
            ViewUtils.hide(binding.textViewCertified)
            ViewUtils.hide(binding.textViewNewcomer)
        }
        // Banner source order is the provider data's small URL for unsplash, then bannerUrl, then
        // the interest icon. Every branch sets the padding, so none keeps padding from an earlier
        // bind.
        if (event.bannerProvider=="unsplash") {
                    binding.imageViewBanner.setPadding(0, 0, 0, 0)
            Glide.with(binding.root.context).load(event.bannerProviderData?.urls?.small).into(binding.imageViewBanner)
        } else if (event.hasBannerUrl()) {
                    binding.imageViewBanner.setPadding(0, 0, 0, 0)
            Glide.with(binding.root.context).load(event.bannerUrl).into(binding.imageViewBanner)
        } else {
            val padding = binding.root.context.resources.getDimension(R.dimen.margin_cell_16).roundToInt()
            binding.imageViewBanner.setPadding(padding, padding, padding, padding)
AvatarLoader.loadInterest(binding.imageViewBanner, event.interest)
        }
        binding.root.setOnClickListener(ItemClickListener(this, 9))

        binding.buttonShare.setClickAction(ShareClickAction(this, event))

        // The checked state comes from event.isInterested, not from the constructor's isInterested
        // value.
        binding.buttonInterested.isChecked = event.isInterested
        binding.buttonInterested.isEnabled = true
        if (event.interestedCount>0) {
                    // With a count such as 12, the button wraps its content (width -2 is
                    // WRAP_CONTENT) and shows 12. With 0 it takes the fixed margin_cell_28 width
                    // and shows no text. The cast requires the button's parent to be a
                    // ConstraintLayout.
                    val layoutParams = binding.buttonInterested.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = -2
binding.buttonInterested.layoutParams = layoutParams
            binding.buttonInterested.setText(event.interestedCount.toString())
            binding.buttonInterested.requestLayout()
        } else {
            val layoutParams = binding.buttonInterested.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = binding.root.context.resources.getDimension(R.dimen.margin_cell_28).roundToInt()
binding.buttonInterested.layoutParams = layoutParams
            binding.buttonInterested.setText("")
            binding.buttonInterested.requestLayout()
        }
        // Private and friends-only events can only be shared by their owner
        if ((event.access.equals("private", false)||event.access.equals("friends", false))&&!event.isOwnEvent()) {
                    ViewUtils.hide(binding.buttonShare)
}
         else {
            ViewUtils.show(binding.buttonShare)
        }
        // The listener is attached even when hideInterest hides the button below.
        binding.buttonInterested.setClickAction(InterestedCheckboxClickAction(this, event, binding))

        if (hideInterest) {
                    ViewUtils.hide(binding.buttonInterested)
}
         else {
            ViewUtils.show(binding.buttonInterested)
        }
        // Boosted events show the gradient in interest colours and hide the booster button.
        // Disabled ones hide both. All others show the booster button with a haptic debounced
        // click.
        val boosted = event.isBoosted()
        val boosterButton = binding.buttonBooster
        val quatroGradeBoost = binding.animationQuatroGradeBoost

        if (boosted) {
            ViewUtils.show(quatroGradeBoost)
            // The spread operator passes the colour int array as the varargs of setColors.
            quatroGradeBoost.setColors(*binding.root.context.resources.getIntArray(InterestResources.gradientArrayRes(event.interest)))
            boosterButton.setOnClickListener(EmptyClickListener(0))
            ViewUtils.hide(boosterButton)
        } else if (event.isBoosterDisable()) {
            ViewUtils.hide(quatroGradeBoost)
            ViewUtils.hide(boosterButton)
        } else {
            ViewUtils.show(boosterButton)
            ViewUtils.hide(quatroGradeBoost)
            boosterButton.setHapticDebouncedClick(BoosterClickListener(this))
        }
        // A new event that is not boosted shows the blue gradient even in the disabled or button
        // branch, overriding the hide done above.
        if (event.isNew&&!event.isBoosted()) {
                    ViewUtils.show(quatroGradeBoost)
        quatroGradeBoost.setColors(*binding.root.context.resources.getIntArray(R.array.gradient_interest_blue))

}
    }

    /**
     * boostStarted and boostJob are left out, so holders that differ only in boost state compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
                    return true
}
        if (other !is EventMapBoostedViewHolder) {
                    return false
}
        if (this.event != other.event) {
                    return false
}
        if (this.activity != other.activity) {
                    return false
}
        if (this.isInterested != other.isInterested) {
                    return false
}
        if (this.hideInterest != other.hideInterest) {
                    return false
}
        if (this.delegate != other.delegate) {
                    return false
}
        return true
    }

    public override fun hashCode(): Int {
        var result = this.event.hashCode()
        // Combines the same five values with multiplier 31, counting each Boolean as 1 or 0, so
        // equal holders hash alike.
        result = result*31+this.activity.hashCode()
        result = result*31+(if (this.isInterested) 1 else 0)
        result = result*31+(if (this.hideInterest) 1 else 0)
        result = result*31+this.delegate.hashCode()
        return result
    }

    public override fun toString(): String = "EventMapBoostedViewHolder(event="+this.event+", activity="+this.activity+", isInterested="+this.isInterested+", hideInterest="+this.hideInterest+", delegate="+this.delegate+")"
}
