/*
 * Builds tooltips with the Balloon library and shows each keyed tooltip at most once, using
 * SharedPrefType to remember which keys were already shown. showTooltip first asks
 * tooltipConsulted about the key and stops if it returns true. Otherwise it picks the text and
 * style for that key, shows the balloon above the given view, and then records the key with
 * putTooltips. createTooltip is a shared builder with no stored state; two of the keys use it, and
 * it can be called without a manager instance. The same string serves as the branch selector in
 * the when block and as the name stored in preferences.
 */
package app.tooltip

import android.content.Context
import android.view.Gravity
import android.widget.ImageView

import com.sytazo.app.R
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonOverlayAnimation
import android.graphics.Color

import ip.DefaultBalloonAnimation
import ip.IndexedBalloonAnimation

import androidx.core.content.ContextCompat

/**
 * Class to manage and create/show the tooltips in app
 *
 * @property sharedPrefType stores which tooltips were already consulted
 */
class TooltipManager (
    val sharedPrefType: SharedPrefType
){

    companion object {

        /**
         * Create a balloon tooltip
         *
         * @param context context used for creation of the balloon
         * @param text text to display in the tooltip
         */
        fun createTooltip(context: Context, text: String): Balloon {
            // Every call builds a new Balloon and caches nothing, so two calls give two
            // independent tooltips. Because textIsHtml is set, the text is read as HTML, and any
            // markup in it is rendered rather than shown literally.
            val textBalloon = Balloon.Builder(context).apply {
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setArrowSize(6)
                // ALIGN_ANCHOR points the arrow toward the anchor view; the referral tooltip uses
                // ALIGN_BALLOON instead.
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                setPadding(8)
                setPaddingLeft(16)
                setPaddingRight(16)
                setCornerRadius(12f)
                textSize = 14.0f
                // Pads the highlighted area cut out of the overlay around the anchor; the referral
                // balloon leaves this unset.
                overlayPadding = 32.0f
                balloonOverlayAnimation = BalloonOverlayAnimation.FADE
                I = DefaultBalloonAnimation()
                overlayColor = ContextCompat.getColor(context, R.color.colorOverlay60)
                isVisibleOverlay = true
                textGravity = Gravity.START
                setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
                setIconWidth(28)
                setIconHeight(28)
                setIconSpace(8)
                backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
                setTextColor(Color.WHITE)
                isVisibleArrow = true
                setBalloonAnimation(BalloonAnimation.FADE)
                this.text = text
                textIsHtml = true
                dismissWhenClicked = true
                lifecycleOwner = lifecycleOwner
            }.build()
            return textBalloon
        }

    }

    /**
     * Display the tooltip identified by @param text, once
     *
     * @param view the imageView in which the tooltip is added
     * @param text the key of the tooltip to display
     */
    fun showTooltip(view: ImageView, text:String) {

        // A key recorded by an earlier call returns here, so each key is shown at most once for as
        // long as the stored preferences keep it.
        if (sharedPrefType.tooltipConsulted(text)) return

        val context = view.context

        // Only three keys have a branch. Any other key shows nothing but still reaches putTooltips
        // and is recorded as consulted.
        when (text) {
            "referral" -> {
                // The referral tooltip builds its own Balloon instead of calling createTooltip. It
                // uses ALIGN_BALLOON as the arrow rule, sets no overlay padding, and assigns
                // IndexedBalloonAnimation(0) where createTooltip assigns
                // DefaultBalloonAnimation().
                val textBalloon = Balloon.Builder(context).apply {
                    setWidth(BalloonSizeSpec.WRAP)
                    setHeight(BalloonSizeSpec.WRAP)
                    setArrowSize(6)
                    arrowPositionRules = ArrowPositionRules.ALIGN_BALLOON
                    setPadding(8)
                    setPaddingLeft(16)
                    setPaddingRight(16)
                    setCornerRadius(12f)
                    textSize = 14.0f
                    balloonOverlayAnimation = BalloonOverlayAnimation.FADE
                    I = IndexedBalloonAnimation(0)
                    overlayColor = ContextCompat.getColor(context, R.color.colorOverlay60)
                    isVisibleOverlay = true
                    textGravity = Gravity.START
                    setIconDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
                    setIconWidth(28)
                    setIconHeight(28)
                    setIconSpace(8)
                    backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary)
                    setTextColor(Color.WHITE)
                    isVisibleArrow = true
                    setBalloonAnimation(BalloonAnimation.FADE)
                    // The text comes from a string resource, not from the key, and is read as
                    // HTML.
                    this.text = context.getString(R.string.referral_reward_tooltip)
                    textIsHtml = true
                    dismissWhenClicked = true
                    lifecycleOwner = lifecycleOwner
                }.build()

                // showAlignTop places the balloon above the image view.
                textBalloon.showAlignTop(view)
            }
            "notification_settings" -> {
                // The two remaining keys share createTooltip and differ only in the string
                // resource they show.
                val tooltip = createTooltip(
                    context = context,
                    text = context.getString(R.string.nc_tooltip_setting)
                )
                tooltip.showAlignTop(view)
            }
            "blocked_user_list" -> {
                val tooltip = createTooltip(
                    context = context,
                    text = context.getString(R.string.friends_block_tooltips)
                )
                tooltip.showAlignTop(view)
            }
        }
        // The key is recorded right after showing, not on dismissal, so a tooltip counts as
        // consulted even if it is never tapped. If showing throws before this line, the key stays
        // unrecorded and a later call tries again.
        sharedPrefType.putTooltips(text)

    }

}
