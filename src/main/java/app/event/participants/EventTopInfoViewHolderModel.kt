/*
 * View-binding model for an event's header card. It binds a status or date line, the title, the
 * creator's name, avatar and interest icon, and a row of badge containers shown only for creators
 * who qualify. Each visible badge gets a click action built with this model and a context, and
 * createInfoBalloon, also exposed through the companion, builds the tooltip for them. As a data
 * class, its equality and hash come from event, refresh and delegate, so a different refresh value
 * gives an unequal model for the same event.
 */
package app.event.participants

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.di.AppComponent
import app.gradient.applyUserName
import app.gradient.setClickAction
import avatar.AvatarLoader
import app.ui.base.ViewBindingModel
import app.ui.binding.ProfileBadgesBinding
import app.util.ViewUtils
import com.sytazo.app.R
import com.sytazo.app.libs.utils.DateUtils2
import com.sytazo.app.libs.utils.EventUtils
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.ui.epoxy.controllers.PreviewEventEpoxyController
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import android.graphics.Color

/**
 * refresh is never read while binding; it only takes part in equality and hashCode.
 */
public data class EventTopInfoViewHolderModel(val event:Event, val refresh:Int, val delegate:PreviewEventEpoxyController.PreviewEventDelegate) : ViewBindingModel<ProfileBadgesBinding>(R.layout.viewholder_event_top_info) {
    /**
     * The date color is reset to primary before branching because only the ongoing case recolors
     * it.
     */
    public override fun bindBinding(viewBinding:ProfileBadgesBinding) {
        val binding:ProfileBadgesBinding = viewBinding as ProfileBadgesBinding
        val context:Context = binding.getRoot().getContext()
        val infoText:TextView = binding.dateText
        val colorPrimary:Int = context.getResources().getColor(R.color.colorPrimary)
        infoText.setTextColor(colorPrimary)
        // Status text is chosen only for past or canceled events whose status is non-null; every
        // other event shows its start date. For example, status "canceled" gives the deleted text,
        // an ongoing event gives the ongoing text (green when the user is involved), and any other
        // past event gives weekday, date and time.
        if (EventUtils.isPastOrCanceled(this.event) && this.event.status != null) {
            if (this.event.status == "canceled") {
                infoText.setText(context.getString(R.string.event_preview_event_deleted_text))
            }
            else if (this.event.isOngoing()) {
                infoText.setText(context.getString(R.string.event_ongoing))
                val isUserInvolved:Boolean = EventUtils.isUserInvolved(this.event)
                if (isUserInvolved) {
                    infoText.setTextColor(context.getResources().getColor(R.color.interest_green_end))
                }
            }
            else {
                infoText.setText(DateUtils2.weekdayDateTimeFormat.format(this.event.dateStart))
            }
        }
        else {
            infoText.setText(DateUtils2.weekdayDateTimeFormat.format(this.event.dateStart))
        }
        binding.titleText.setText(this.event.title.capitalize())
        // A null creator throws here, before any name or badge is set.
        val creator:User = this.event.creator!!
        // Same root context as context; it is the one captured by the badge click actions.
        val context2:Context = binding.getRoot().getContext()
        applyUserName(binding.textView60, this.event.creator, "activity")
        // Every badge is set either shown or GONE on each bind, so none keeps its state from an
        // earlier bind.
        if (creator.isNewcomer()) {
            ViewUtils.show(binding.newcomerContainer)
            setClickAction(binding.newcomerContainer, NewcomerBalloonClick(creator, this, context2))
        }
        else {
            binding.newcomerContainer.setVisibility(View.GONE)
        }
        if (creator.isPro()) {
            ViewUtils.show(binding.proContainer)
            setClickAction(binding.proContainer, ProRatingBalloonClick(this, context2, binding))
        }
        else {
            binding.proContainer.setVisibility(View.GONE)
        }
        // A zero or negative average hides the score. An average of 4.5 is shown as "4.5" and 4.0
        // as "4.0", through Double.toString.
        if (creator.getStatistics().hostRatingAverage > 0.0) {
            ViewUtils.show(binding.scoreContainer)
            binding.scoreText.setText(creator.getStatistics().hostRatingAverage.toString())
            setClickAction(binding.scoreContainer, HostRatingBalloonClick(this, context2, creator, binding))
        }
        else {
            binding.scoreContainer.setVisibility(View.GONE)
        }
        // Pro creators never show the certified badge, even when certified, so at most one of the
        // two appears.
        if (creator.getStatistics().hostCertified && !creator.isPro()) {
            ViewUtils.show(binding.certifiedHostContainer)
            setClickAction(binding.certifiedHostContainer, CertifiedHostBalloonClick(this, context2, binding))
        }
        else {
            binding.certifiedHostContainer.setVisibility(View.GONE)
        }
        if (creator.isAmbassador()) {
            ViewUtils.show(binding.ambassadorContainer)
            // The label comes from the notifier of the app component reached through ViewUtils,
            // and the cast throws if that component is of another type.
            binding.ambassadorText.setText((ViewUtils.appComponent as AppComponent).notifier.getAmbassadorLabel(creator))
            setClickAction(binding.ambassadorContainer, AmbassadorBalloonClick(this, context2, binding))
        }
        else {
            binding.ambassadorContainer.setVisibility(View.GONE)
        }
        if (creator.isSuporter()) {
            ViewUtils.show(binding.supporterContainer)
            setClickAction(binding.supporterContainer, SupporterBalloonClickAction(this, context2, binding))
        }
        else {
            binding.supporterContainer.setVisibility(View.GONE)
        }
        AvatarLoader.loadAvatar(binding.avatar, creator)
        this.event.isOwnEvent()
        AvatarLoader.loadInterest(binding.imageViewInterest, this.event.interest)
        // The avatar gets a click action whatever badges are shown.
        setClickAction(binding.avatar, AvatarClickListener(this))
    }
    
    /**
     * Builds a wrap-sized info tooltip with an arrow aligned to its anchor, an icon, a
     * primary-colored background and white text. The text is read as HTML, so markup in it is
     * rendered, and a click on the balloon dismisses it. The balloon is only built here; the
     * caller must show it on an anchor.
     */
    fun createInfoBalloon(context:Context, text:String): Balloon {
        val builder:Balloon.Builder = Balloon.Builder(context)
        builder.setWidth(BalloonSizeSpec.WRAP)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setArrowSize(12)
        builder.arrowPosition = 0.5f
        builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
        builder.setPadding(8)
        builder.setPaddingLeft(16)
        builder.setPaddingRight(16)
        val builderContext:Context = builder.context
        builder.overlayColor = ContextCompat.getColor(builderContext, R.color.colorOverlay60)
        builder.overlayPadding = 6.0f
        builder.setCornerRadius(12.0f)
        builder.textSize = 14.0f
        builder.textGravity = 8388611
        builder.textTypefaceObject = Typeface.SANS_SERIF
        builder.setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
        builder.setIconWidth(28)
        builder.setIconHeight(28)
        builder.setIconSpace(8)
        builder.backgroundColor = ContextCompat.getColor(builderContext, R.color.colorPrimary)
        builder.setTextColor(Color.WHITE)
        builder.isVisibleArrow = true
        builder.setBalloonAnimation(BalloonAnimation.FADE)
        // With the overlay off, the overlay color and padding set above have no visible effect.
        builder.isVisibleOverlay = false
        builder.text = text
        builder.textIsHtml = true
        builder.dismissWhenClicked = true
        builder.lifecycleOwner = builder.lifecycleOwner
        return builder.build()
    }
    
    companion object {
        /** The info tooltip of [model]'s badges with [text]. */
        @JvmStatic
        fun createInfoBalloon(model: EventTopInfoViewHolderModel, context: Context, text: String): Balloon =
            model.createInfoBalloon(context, text)
    }

    public interface ProfileOpenListener {
        public abstract fun openProfile(user:User)
    }
}
