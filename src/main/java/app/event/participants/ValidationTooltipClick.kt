package app.event.participants

import android.graphics.Typeface
import android.view.View
import com.sytazo.app.R
import app.ui.binding.CreateEventBinding
import com.skydoves.balloon.Balloon

/** Shows the tooltip explaining event validation next to its info icon. */
internal class ValidationTooltipClick(private val owner: CreateEventFragment) : (View) -> Unit {
  override fun invoke(clicked: View) {
    val fragment = owner
    val view = (fragment.binding as CreateEventBinding).imageViewValidationInfo
    val string = fragment.getString(R.string.event_create_validation_info)
    val context = view.context
    // The builder is configured step by step, then built and shown anchored to the info icon.
    val builder = Balloon.a_2(context)
    builder.n()
    builder.e()
    builder.b(12)
    builder.n = 0.5f
    builder.W = 2
    builder.l(8)
    builder.k(16)
    builder.j(16)
    val builderContext = builder.V
    // Colours are resolved against the builder's context, while the icon drawable uses the view's
    // context.
    builder.G = androidx.core.content.ContextCompat.getColor(builderContext, R.color.colorOverlay60)
    builder.H = 6.0f
    builder.d(12.0f)
    builder.u = 14.0f
    builder.x = android.view.Gravity.START
    val typeface = Typeface.SANS_SERIF
    builder.w = typeface
    builder.f(androidx.core.content.ContextCompat.getDrawable(view.context, R.drawable.ic_baseline_emoji_objects_24))
    builder.h()
    builder.g()
    builder.m()
    builder.p = androidx.core.content.ContextCompat.getColor(builderContext, R.color.colorPrimary)
    builder.c()
    builder.k = true
    builder.i()
    builder.F = false
    // The text is read from resources on each click, so it follows the current locale.
    builder.r = string
    builder.t = true
    builder.K = true
    builder.M = builder.M
    Balloon.J0(builder.a(), view)
  }
}
