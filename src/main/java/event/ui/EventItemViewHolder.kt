/*
 * Binds one event card in a list: it fills text, avatars, badges, access labels and booster
 * visuals from an Event, and routes clicks to an EventItemListener. It also tracks views. When the
 * card becomes visible, a background coroutine waits three seconds and then records the view
 * through the event repository. If the card becomes invisible first, that coroutine is cancelled.
 * Because card views are reused, most bind steps set a view's state in both directions rather than
 * only when a condition holds.
 */
package event.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.VisibilityState
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.LocationUtils
import com.sytazo.app.models.Event
import app.di.AppComponent
import app.gradient.InterestedToggle
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.EventCardBinding
import androidx.appcompat.app.AppCompatActivity as ActivityHost
import booster.BoosterBottomSheet
import holder.appComponent
import app.util.getDrawableCompat
import app.util.hide
import app.util.setVisible
import app.util.show
import dimensions.roundedPx
import avatar.AvatarLoader
import interests.InterestResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import strings.StringUtils

/**
 * As a data class, equality and hashCode come from the five constructor properties only, so
 * viewJob never affects whether two models compare equal.
 */
data class EventItemViewHolder(
  val event: Event,
  val activity: Activity,
  val isInterested: Boolean,
  val from: String,
  val delegate: EventItemListener
) : ViewBindingModel<EventCardBinding>(R.layout.viewholder_event_item_v4) {

  /**
   * Holds the pending view-tracking coroutine. Each VISIBLE event overwrites it, so only the most
   * recently started job can be reached by the cancel on INVISIBLE.
   */
  var viewJob: Job? = null

  /**
   * Callbacks the card forwards user actions to. onInterestedClick is not called here directly: it
   * is passed as a function reference to InterestedToggle.
   */
  interface EventItemListener {
    fun onEventClick(event: Event)
    fun onInterestedClick(isInterested: Boolean, event: Event)
    fun showShare(event: Event)
  }

  /**
   * Only VISIBLE and INVISIBLE are handled; every other Epoxy visibility state is ignored. The
   * delay is cancellable, so a card shown for 2 s and then scrolled away is cancelled inside the
   * delay and never calls markViewed. A card that stays visible for 3 s or more is marked.
   */
  override fun onVisibilityStateChanged(visibilityState: Int, view: View) {
    when (visibilityState) {
      VisibilityState.VISIBLE -> {
        // The job runs in a new standalone scope on the IO dispatcher, so it is not tied to the
        // view's or activity's lifecycle.
        viewJob = CoroutineScope(Job() + Dispatchers.IO).launch {
          Logger.log("eventViewedListItem trigger ${event.getid()}")
          delay(EVENT_TRIGGER_DELAY_MILLIS)
          Logger.log("eventViewedListItem afterDelay ${event.getid()}")
          (appComponent as AppComponent)
            .repositories
            .eventRepository
            .markViewed(from, event.getid())
        }
      }
      VisibilityState.INVISIBLE -> {
        Logger.log("eventViewedListItem cancel ${event.getid()}")

        viewJob?.cancel()
      }
    }
  }

  /**
   * Only logs; it does not cancel viewJob.
   */
  override fun unbind(view: View) {
    Logger.log("eventViewedListItem unbind")
  }

  /**
   * Rebinds every part of the card on each call, in a fixed order. Later steps such as the
   * newcomer-only label and the new-event style deliberately override what earlier steps set.
   */
  override fun bindBinding(binding: EventCardBinding) {
    val context = binding.rootView.context

    with(binding) {
      with(buttonInterested) {
        this.isEnabled = true
        setVisible(!event.isPast())
      }

      event.location.let {
        // A location line is written only for "default" events with a location, or for "online"
        // events. For any other case the text is cleared.
        if (it != null && event.type == "default") {
          textViewLocation.text = "${event.location?.localityNotFormatted} (${LocationUtils.formatDistanceMeters(event.calculatedDistance)})"
        } else if (event.type == "online") {
          textViewLocation.text = context.getString(R.string.event_create_online)
        } else {
          textViewLocation.text = ""
        }
      }

      textViewDescription.text = StringUtils.formatTitle(event.title)
      textViewDate.text = DateUtils2.formatDayMonth(event.dateStart)
      textViewMonth.text = DateUtils2.formatTime(event.dateStart)
      AvatarLoader.loadInterestIcon(imageViewInterest, event.interest)
      containerConstraint.background = getDrawableCompat(context, InterestResources.drawableRes(event.interest))

      // The avatar slots use the size of the preview list lastParticipantWithHost. The "+N" badge
      // and the text offset use participantsCount instead.
      val participantCount = event.lastParticipantWithHost.size
      val participantMax = event.participantMax
      val isFull = event.isFull()

      if (isFull) {
        textViewParticipantCount.text = context.getString(R.string.event_full)
        textViewParticipantCount.setTextColor(context.resources.getColor(R.color.colorPrimary, null))
      } else {
        // When the event is not full, the label is filled with participantMax, not the current
        // participant count.
        textViewParticipantCount.text = String.format(
          context.getString(R.string.event_preview_event_participant_count_shorv2),
          participantMax
        )
        textViewParticipantCount.setTextColor(context.resources.getColor(R.color.darkGrey, null))
      }

      // reset visibility of participant
      imageViewParticipant1.hide()
      imageViewParticipant2.hide()
      imageViewParticipant3.hide()
      imageViewParticipant4.hide()

      // Show first 4 participants avatars
      if (participantCount >= 1) {
        containerParticipant.show()
        // Preview user participant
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
            else -> {
              // This returns from the lambda for this element only; the loop still visits later
              // elements. Every index above 3 therefore does nothing, capping the display at four
              // avatars.
              return@forEachIndexed
            }
          }
        }
      } else {
        containerParticipant.hide()
      }

      // Preview user participant remaining
      // Obtient la taille de la liste
      val regularListSize = event.participantsCount

      // Détermine la taille souhaitée pour la sous-liste (les 4 premiers éléments)
      val desiredSubListSize = 4
      with(particpantExtra) {
        // Counts participants beyond the four avatar slots, for example 7 participants gives "+3".
        // At 4 or fewer, the badge is removed from layout.
        if (regularListSize > desiredSubListSize) {
          val remaining = event.participantsCount - 4 // Only user hidden
          text = "+${remaining}"
          visibility = View.VISIBLE
        } else {
          visibility = View.GONE
        }
      }

      val participantCountView = textViewParticipantCount
      val participantIncludeTextView = textViewParticipantInclude
      // Both labels are shifted left by a dimension chosen from participantsCount: 0 or 1 gives no
      // shift, 2 uses negative_translation_8, 3 uses negative_translation_16, and 4 or more uses
      // negative_translation_24.
      when (event.participantsCount) {
        0 -> {
          participantCountView.translationX = 0F
          participantIncludeTextView.translationX = 0F
        }
        1 -> {
          participantCountView.translationX = 0F
          participantIncludeTextView.translationX = 0F
        }
        2 -> {
          participantCountView.translationX = context.resources.getDimension(R.dimen.negative_translation_8)
          participantIncludeTextView.translationX = context.resources.getDimension(R.dimen.negative_translation_8)
        }
        3 -> {
          participantCountView.translationX = context.resources.getDimension(R.dimen.negative_translation_16)
          participantIncludeTextView.translationX = context.resources.getDimension(R.dimen.negative_translation_16)
        }
        else -> {
          participantCountView.translationX = context.resources.getDimension(R.dimen.negative_translation_24)
          participantIncludeTextView.translationX = context.resources.getDimension(R.dimen.negative_translation_24)
        }
      }

      if (event.isParticipant()) {
        textViewParticipantInclude.show()
      } else {
        textViewParticipantInclude.hide()
      }

      textViewIntrestName.setText(InterestResources.nameRes(event.interest))
      // A null promoted flag is treated the same as false and hides the icon.
      imageViewPromoted.visibility = event.promoted?.let { isPromoted ->
        if (isPromoted) {
          View.VISIBLE
        } else {
          View.GONE
        }
      } ?: run {
        View.GONE
      }

      // Display premium
      val displayPremium = event.isPaid
      if (displayPremium) {
        imageViewFee.show()
      } else {
        textViewFees.hide()
        imageViewFee.hide()
      }

      // Only one badge is shown, in priority order: newcomer, then pro, then host-certified. A
      // null creator makes every flag false, so both badges are hidden.
      fun displayBadges() {
        val isNewcomer = event.creator?.isNewcomer ?: false
        val isProUser = event.creator?.isPro ?: false
        val isHostCertified = event.creator?.statistics?.hostCertified ?: false
        val isCertified = event.creator != null && isHostCertified


        with(binding) {
          if (isNewcomer) {
            textViewNewcomer.show()
            textViewCertified.hide()
          } else if (isProUser) {
            textViewCertified.show()
            textViewNewcomer.hide()
            textViewCertified.text = context.getString(R.string.pro)
          } else if (isCertified) {
            textViewCertified.show()
            textViewNewcomer.hide()
            textViewCertified.text = context.getString(R.string.profile_host_rating_certified)
          } else {
            textViewCertified.hide()
            textViewNewcomer.hide()
          }
        }
      }

      displayBadges()

      imageViewBanner.clipToOutline = true
      binding.imageViewPromoted.visibility = event.promoted?.let { isPromoted ->
        if (isPromoted) {
          View.VISIBLE
        } else {
          View.GONE
        }
      } ?: run {
        View.GONE
      }

      AvatarLoader.loadInterestIcon(binding.imageViewInterest, event.interest)
      AvatarLoader.loadBanner(binding.imageViewBanner, event)

      setClickAction(rootView) {
        delegate.onEventClick(event)
      }

      setClickAction(buttonShare) {
        delegate.showShare(event)
      }

      // The checked state comes from the event's own isInterested field, not from the
      // constructor's isInterested property.
      binding.buttonInterested.isChecked = event.isInterested

      // Used to update like count
      if (event.interestedCount > 0) {
        val params = binding.buttonInterested.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.buttonInterested.layoutParams = params
        binding.buttonInterested.text = event.interestedCount.toString()
        binding.buttonInterested.requestLayout()
      } else {
        val params = binding.buttonInterested.layoutParams as ConstraintLayout.LayoutParams
        // Reset to the default width
        params.width = context.resources.getDimension(R.dimen.margin_cell_28).roundedPx
        binding.buttonInterested.layoutParams = params
        binding.buttonInterested.text = ""
        binding.buttonInterested.requestLayout()
      }

      // Listen for interested pressed
      setClickAction(binding.buttonInterested) { view ->
        if (view is CheckBox) {
          val checkBoxEventToggled = view
          InterestedToggle.toggleInterested(
            activity,
            event,
            checkBoxEventToggled,
            binding.animationViewLike,
            delegate::onInterestedClick
          )
        }
      }

      // Private and friends-only events can only be shared by their owner
      if ((StringUtils.contains(event.access, "private", false) || StringUtils.contains(event.access, "friends", false)) && !event.isOwnEvent()) {
        buttonShare.hide()
      } else {
        buttonShare.show()
      }

      // Event can be private so only some category of people can see it
      val isPublic = event.access == "public"
      // Three type of text to be set

      val visibilityText = binding.textViewVisibilityDisclaimer
      val visibilityContainer = binding.containerVisibility
      // Only the "private" and "friends" access values set the disclaimer text. For each of them,
      // owners see a self-specific string, and for friends events other users see the creator's
      // name.
      if (isPublic.not()) {
        visibilityContainer.show()
        when (event.access) {
          "private" -> {
            if (event.isOwnEvent()) {
              visibilityText.text = context.getString(R.string.event_visibility_private_self)
            } else {
              visibilityText.text = context.getString(R.string.event_visibility_private)
            }
          }
          "friends" -> {
            if (event.isOwnEvent()) {
              visibilityText.text = context.getString(R.string.event_visibility_friends_self)
            } else {
              visibilityText.text = String.format(context.getString(R.string.event_visibility_friends), event.creator?.name)
            }
          }
        }
      } else {
        visibilityContainer.hide()
      }

      // Newcomer only add a new case.
      if (event.isNewcomerOnly() == true) {
        visibilityContainer.show()
        visibilityText.text = activity.getString(R.string.event_visibility_newcomer_only)
      }

      linearLayout9.show()

      // Booster
      if (event.isBoosted()) {
        // Alpha is set back to 1.0 because a reused card may still carry the 0.35 set by the
        // new-event style below.
        binding.containerBoosterBackground.alpha = 1.0f

        binding.animationQuatroGradeBoost.show()
        binding.containerBoosterBackground.show()
        val gradient = context.resources.getIntArray(InterestResources.gradientRes(event.interest))
        binding.animationQuatroGradeBoost.setColors(gradient)
        binding.buttonBooster.setOnClickListener {}
        binding.buttonBooster.hide()
      } else if (event.isBoosterDisable()) {
        binding.animationQuatroGradeBoost.hide()
        binding.containerBoosterBackground.hide()
        binding.buttonBooster.hide()
      } else {
        binding.buttonBooster.setVisible(event.isPast().not())
        binding.containerBoosterBackground.hide()
        binding.animationQuatroGradeBoost.hide()
        setHapticDebouncedClick(binding.buttonBooster) {
          // Looking up the "Booster" tag first keeps repeated taps from stacking a second sheet
          // while one is attached. ActivityHost is an alias for AppCompatActivity, which is itself
          // a FragmentActivity, so the second branch covers any other FragmentActivity.
          if (activity is ActivityHost) {
            if (activity.supportFragmentManager
                .findFragmentByTag("Booster") == null
            ) {
              BoosterBottomSheet.Factory
                .newInstance(from, event = event)
                .show(
                  activity.supportFragmentManager,
                  "Booster"
                )
            }
          } else if (activity is FragmentActivity) {
            if (activity
                .supportFragmentManager
                .findFragmentByTag("Booster") == null
            ) {
              BoosterBottomSheet.Factory
                .newInstance(from, event = event)
                .show(
                  activity.supportFragmentManager,
                  "Booster"
                )
            }
          }
        }
      }

      // New style
      if (event.isNew && event.isBoosted().not()) {
        binding.containerBoosterBackground.alpha = 0.35f
        binding.animationQuatroGradeBoost.show()
        binding.containerBoosterBackground.show()
        val gradient = context.resources.getIntArray(R.array.gradient_interest_blue)
        binding.animationQuatroGradeBoost.setColors(gradient)
      }

    }
  }

  companion object {

    /**
     * Duration to wait to validate a view of a "feed" event.
     */
    private const val EVENT_TRIGGER_DELAY_MILLIS = 3000L
  }
}
