/*
 * Binds one promoted event card from an Event: locality, title, date, interest badge, participant
 * avatars and counts, host badge, banner, and the share and interested controls. Card, share and
 * interested clicks go to the delegate. The end of bindBinding subscribes to the event channel for
 * this event's id, and InterestedCountConsumer feeds each emitted event back into
 * updateInterestedCount. onViewRecycled disposes that subscription. onVisibilityStateChanged
 * starts a delayed view report when the item becomes visible and cancels it when the item becomes
 * hidden, so a report is sent only if the item stays visible for 3 seconds.
 */
package event.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.Location
import app.di.AppComponent
import app.gradient.InterestedToggle
import app.gradient.setClickAction
import app.ui.base.ViewBindingModel
import app.ui.binding.EventItemBinding2
import androidx.viewbinding.ViewBinding
import builders.StringBuilderUtils
import avatar.AvatarLoader
import interests.InterestResources
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import numbers.toPixels
import strings.StringUtils
import app.util.ViewUtils

/**
 * Being a data class, equality and hashing use only the six constructor properties; the mutable
 * disposable and job fields in the body are not part of them.
 */
data class EventPromotedViewHolder(
    val event: Event,
    val from: String,
    val activity: Activity,
    val isInterested: Boolean,
    val screenWidth: Int,
    val delegate: EventPromotedDelegate
) : ViewBindingModel<EventItemBinding2>(R.layout.viewholder_event_promoted) {

    /**
     * Set at the end of bindBinding and disposed in onViewRecycled, so updates stop reaching the
     * views once the view is recycled.
     */
    var disposable: Disposable? = null
    /**
     * Written when the item becomes visible and cancelled when it becomes invisible.
     */
    var job: Job? = null

    override fun bindBinding(binding: EventItemBinding2) {
        val b = binding as EventItemBinding2

        val context = b.rootCard.context
        val likeCheckBox = b.interestedCheckBox
        // Enabled again on every bind; InterestedCountConsumer also enables it after each stream
        // update.
        likeCheckBox.isEnabled = true

        val location: Location? = event.location

        // A default event without a location and any type other than default or online clear the
        // locality text, so a reused view shows no stale locality.
        if (location != null && event.type == "default") {
            // The text is the unformatted locality followed by the distance from LocationUtils in
            // parentheses.
            b.localityText.text =
                "${event.location?.localityNotFormatted} (${LocationUtils.calculateDistance(
                    event.calculatedDistance
                )})"
        } else if (event.type == "online") {
            b.localityText.text = context.getString(R.string.event_create_online)
        } else {
            b.localityText.text = ""
        }


        b.titleText.text = StringUtils.formatTitle(event.title)

        val dateConcept: String = DateUtils2.formatDate(event.dateStart)
        val monthConcept: String = DateUtils2.formatMonth(event.dateStart)

        b.dateText.text = dateConcept
        b.monthText.text = monthConcept

        AvatarLoader.loadInterestIcon(
            b.interestImage,
            event.interest
        )
        val textBackground =
            ViewUtils.drawable(context, InterestResources.backgroundRes(event.interest))
        b.interestContainer.background = textBackground

        // participantCount is the size of the avatar list, while participantsText holds
        // participantMax and only feeds the count string.
        val participantCount = event.lastParticipantWithHost.size
        val participantsText = event.participantMax
        val eventFull = event.isFull()

        // Both branches set the text colour, so a reused view never keeps the primary colour of a
        // full event.
        if (eventFull) {
            b.participantCountText.text =
                context.getString(R.string.event_full)
            b.participantCountText.setTextColor(
                context.resources.getColor(R.color.colorPrimary, null)
            )
        } else {
            b.participantCountText.text = String.format(
                context.getString(R.string.event_preview_event_participant_count_shorv2),
                participantsText
            )
            b.participantCountText.setTextColor(
                context.resources.getColor(R.color.darkGrey, null)
            )
        }

        //clean up
        ViewUtils.hide(b.participantImage1)
        // All four slots are hidden first, so a reused view shows no avatars left over from an
        // event with a longer list.
        ViewUtils.hide(b.participantImage2)
        ViewUtils.hide(b.participantImage3)
        ViewUtils.hide(b.participantImage4)

        if (participantCount >= 1) {
            ViewUtils.show(b.participantContainer)
            // At most four slots are filled. With six participants, i runs 0 to 3 and then hits
            // the else branch at 4 and breaks.
            for (i in event.lastParticipantWithHost.indices) {
                when (i) {
                    0 -> {
                        AvatarLoader.loadAvatar(
                            b.participantImage1,
                            event.lastParticipantWithHost[i]
                        )
                        ViewUtils.show(b.participantImage1)
                    }
                    1 -> {
                        AvatarLoader.loadAvatar(
                            b.participantImage2,
                            event.lastParticipantWithHost[i]
                        )
                        ViewUtils.show(b.participantImage2)
                    }
                    2 -> {
                        AvatarLoader.loadAvatar(
                            b.participantImage3,
                            event.lastParticipantWithHost[i]
                        )
                        ViewUtils.show(b.participantImage3)
                    }
                    3 -> {
                        AvatarLoader.loadAvatar(
                            b.participantImage4,
                            event.lastParticipantWithHost[i]
                        )
                        ViewUtils.show(b.participantImage4)
                    }
                    else -> break
                }
            }
        } else ViewUtils.hide(b.participantContainer)

        // Based on participantsCount, not the avatar list. Example: 7 participants shows "+3".
        if (event.participantsCount > 4) {
            val participantExtra = event.participantsCount - 4
            b.participantExtraText.text = "+$participantExtra"
            b.participantExtraText.visibility = View.VISIBLE
        } else b.participantExtraText.visibility = View.GONE

        // the offset depends on the number of participants
        when (event.participantsCount) {
            0 -> {
                b.participantCountText.translationX = 0.0f
                b.participantIncludeText.translationX = 0.0f
            }
            1 -> {
                b.participantCountText.translationX = 0.0f
                b.participantIncludeText.translationX = 0.0f
            }
            // Zero or one participant needs no shift. Two shifts both texts by the 8 dimension,
            // three by the 16 dimension, and four or more by the 24 dimension.
            2 -> {
                b.participantCountText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_8)
                b.participantIncludeText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_8)
            }
            3 -> {
                b.participantCountText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_16)
                b.participantIncludeText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_16)
            }
            else -> {
                b.participantCountText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_24)
                b.participantIncludeText.translationX =
                    context.resources.getDimension(R.dimen.negative_translation_24)

            }
        }

        if (event.isParticipant()) ViewUtils.show(b.participantIncludeText)
        else ViewUtils.hide(b.participantIncludeText)

        val isPaid = event.isPaid
        // A paid event shows only the fee image; an unpaid event hides both the fee text and the
        // fee image.
        if (isPaid) {
            ViewUtils.show(b.feeImage)
        } else {
            ViewUtils.hide(b.feesText)
            ViewUtils.hide(b.feeImage)
        }

        // A null creator or null statistics counts as neither newcomer nor certified.
        val isNewCommer = event.creator?.isNewcomer == true
        val isCertifiedHost =
            event.creator?.statistics?.hostCertified == true

        // The newcomer badge takes priority over the certified badge.
        if (isNewCommer) {
            ViewUtils.show(b.newcomerText)
            ViewUtils.hide(b.certifiedText)
        } else {
            if (isCertifiedHost) {
                // The certified badge is shown only when isPro is false. When isPro is true or
                // null, both badge views keep their current visibility.
                if (event.creator?.isPro == false) {
                    ViewUtils.show(b.certifiedText)
                    ViewUtils.hide(b.newcomerText)
                    b.certifiedText.text =
                        context.getString(R.string.profile_host_rating_certified)
                }
            } else {
                ViewUtils.hide(b.certifiedText)
                ViewUtils.hide(b.newcomerText)
            }
        }


        AvatarLoader.loadInterestIcon(
            b.interestImage,
            event.interest
        )

        // Unsplash banners load the small size URL from the provider data. Both image branches
        // clear the padding and hide the interest overlay image.
        if (event.bannerProvider == "unsplash") {
            b.bannerImage.setPadding(0, 0, 0, 0)
            ViewUtils.hide(b.interestBannerImage)
            val imageUrl = event.bannerProviderData?.urls?.small

            StringBuilderUtils.loadInto(Glide.with(context).load(imageUrl), b.bannerImage)
        } else if (event.hasBannerUrl()) {
            ViewUtils.hide(b.interestBannerImage)
            b.bannerImage.setPadding(0, 0, 0, 0)
            StringBuilderUtils.loadInto(
                Glide.with(context)
                    .load(event.bannerUrl), b.bannerImage
            )
        } else {
            Glide.with(context).load("")
                .into(b.bannerImage)
            // Without a banner, the interest icon overlay and the interest banner fill the card.
            ViewUtils.show(b.interestBannerImage)
            AvatarLoader.loadInterestIcon(b.interestBannerImage, event.interest)
            AvatarLoader.loadInterestBanner(b.bannerImage, event.interest)
        }

        // Handlers are set again on every bind, so they always pass this holder's event.
        b.rootCard.setClickAction {
            delegate.onEventClick(this.event)
        }
        b.shareButton.setClickAction {
            delegate.showShare(this.event)
        }

        // The checked state comes from event.isInterested, not from the isInterested constructor
        // property.
        likeCheckBox.isChecked = event.isInterested

        updateInterestedCount(event.interestedCount, context, likeCheckBox)

        likeCheckBox.setClickAction {
            if (it is CheckBox) {
                // The toggle receives the delegate wrapped as a (Boolean, Event) function, so its
                // result reaches onInterestedClick.
                InterestedToggle.toggleInterested(
                    activity = activity,
                    myEvent = event,
                    interestedCheckBox = it,
                    lotte = b.likeAnimation,
                    delegate = InterestedClickFunction(delegate)
                )
            }
        }

        val shareButton = b.shareButton
        // Private and friends-only events hide sharing unless the current user owns them.
        if (((event.access == "private" || event.access == "friends")
                    && !event.isOwnEvent()) == true
        ) {
            ViewUtils.hide(shareButton)
        } else {
            ViewUtils.show(shareButton)
        }



        // The event is fetched on the IO scheduler and observed on the main thread, because the
        // consumer changes views directly.
        disposable = (ViewUtils.component as AppComponent).api().userWorkManager().eventChannel
            .getEvent(event.getid())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                InterestedCountConsumer(
                    this,
                    b,
                    context
                )
            ).subscribe()
    }

    override fun onVisibilityStateChanged(i: Int, view: View) {
        // 0: the item became visible, 1: it became invisible
        when (i) {
            0 -> {
                // Each visible event starts a fresh scope on the IO dispatcher. If the item is
                // hidden within 3000 ms, the job is cancelled during the delay and
                // eventViewedListItem is never called.
                job = CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                    Logger.log("eventViewedListItem trigger ${event.getid()}")
                    delay(3000)
                    Logger.log("eventViewedListItem afterDelay ${event.getid()}")
                    (ViewUtils.component as AppComponent).api().eventWorkManager()
                        .eventViewedListItem(
                            (from),
                            event.getid()
                        )
                }
            }
            1 -> {
                Logger.log("eventViewedListItem cancel ${event.getid()}")
                // Cancelling after the report has already been sent has no further effect.
                job?.cancel()
            }
        }
    }

    override fun onViewRecycled(view: View) {
        val disposable = disposable
        disposable?.dispose()
    }


    /**
     * A positive count gives the checkbox wrap-content width and shows the number, for example 12
     * shows "12". Zero or a negative count sets the width to margin_cell_28 passed through
     * toPixels and clears the text. Each branch then calls requestLayout so the new width takes
     * effect.
     */
    fun updateInterestedCount(
        interestedCount: Int,
        context: Context,
        likeCheckBox: CheckBox
    ) {
        if (interestedCount > 0) {
            val updatedLayoutParams =
                likeCheckBox.layoutParams as ConstraintLayout.LayoutParams
            updatedLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            likeCheckBox.layoutParams = updatedLayoutParams

            // Reads the count from the parameter, so an updated count from the stream changes the
            // displayed number.
            likeCheckBox.text = "$interestedCount"
            likeCheckBox.requestLayout()

        } else {
            val updatedLayoutParams =
                likeCheckBox.layoutParams as ConstraintLayout.LayoutParams
            updatedLayoutParams.width =
                context.resources.getDimension(R.dimen.margin_cell_28)
                    .toPixels()
            likeCheckBox.layoutParams = updatedLayoutParams

            likeCheckBox.text = ""
            likeCheckBox.requestLayout()

        }
    }


    /**
     * Callbacks for opening the event, sharing it, and toggling interest in it.
     */
    interface EventPromotedDelegate {
        fun onEventClick(event: Event)
        fun showShare(event: Event)
        fun onInterestedClick(interested: Boolean, event: Event)
    }
}
