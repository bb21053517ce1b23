/*
 * Builds a balloon tooltip holding the validation info text, rendered as HTML, and shows it as a
 * drop-down under the validation info icon; the anchor is that icon, not the clicked view.
 */
package app.event.participants

import android.graphics.Typeface
import android.view.View
import com.sytazo.app.R
import app.ui.binding.CreateEventBinding
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import android.graphics.Color

/** Shows the tooltip explaining event validation next to its info icon. */
internal class ValidationTooltipClick(private val owner: CreateEventFragment) : (View) -> Unit {
  override fun invoke(clicked: View) {
    val fragment = owner
    val view = (fragment.binding as CreateEventBinding).imageViewValidationInfo
    val string = fragment.getString(R.string.event_create_validation_info)
    val context = view.context
    val builder = Balloon.Builder(context)
    // Both dimensions wrap the content, so the tooltip's size follows the length of the text.
    builder.setWidth(BalloonSizeSpec.WRAP)
    builder.setHeight(BalloonSizeSpec.WRAP)
    builder.setArrowSize(12)
    // A position of 0.5 with ALIGN_ANCHOR centres the arrow on the anchor icon rather than on the
    // balloon.
    builder.arrowPosition = 0.5f
    builder.arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
    builder.setPadding(8)
    builder.setPaddingLeft(16)
    builder.setPaddingRight(16)
    val builderContext = builder.context
    // The overlay colour and padding are set, but they have no visible effect while
    // isVisibleOverlay is false below.
    builder.overlayColor = androidx.core.content.ContextCompat.getColor(builderContext, R.color.colorOverlay60)
    builder.overlayPadding = 6.0f
    builder.setCornerRadius(12.0f)
    builder.textSize = 14.0f
    builder.textGravity = android.view.Gravity.START
    val typeface = Typeface.SANS_SERIF
    builder.textTypefaceObject = typeface
    builder.setIconDrawable(androidx.core.content.ContextCompat.getDrawable(view.context, R.drawable.ic_baseline_emoji_objects_24))
    builder.setIconWidth(28)
    builder.setIconHeight(28)
    builder.setIconSpace(8)
    builder.backgroundColor = androidx.core.content.ContextCompat.getColor(builderContext, R.color.colorPrimary)
    builder.setTextColor(Color.WHITE)
    builder.isVisibleArrow = true
    builder.setBalloonAnimation(BalloonAnimation.FADE)
    builder.isVisibleOverlay = false
    builder.text = string
    // textIsHtml makes the markup in the string resource render as formatting instead of literal
    // tags.
    builder.textIsHtml = true
    // A tap on the balloon dismisses it.
    builder.dismissWhenClicked = true
    builder.lifecycleOwner = builder.lifecycleOwner
    builder.build().showAsDropDown(view)
  }
}
