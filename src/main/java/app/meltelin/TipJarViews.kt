/*
 * Extension properties and functions that give the tip-jar sheets role names for
 * ThanksSheetBinding's views, the gradient title loop, the currency icon and the error toast; each
 * forwards to one existing member.
 */
package app.meltelin

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gradient.GradientAnimations
import app.ui.base.BaseBottomSheet
import app.ui.binding.ThanksSheetBinding
import com.airbnb.lottie.LottieAnimationView
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import pricing.PriceFormatter

/*
 * The tip-jar sheets (MelteLinSheet, MelteLinRatingSheet) name the views of their binding by
 * their role; these are the binding's fields under those names.
 */

val ThanksSheetBinding.rootLayout: ConstraintLayout get() = rootView

/** The gradient title band. */
val ThanksSheetBinding.profileGrade: QuatroGradeView get() = quatroGradeProfile

/**
 * The subtitle is the binding's textViewInfo view.
 */
val ThanksSheetBinding.textViewSubtitle: TextView get() = textViewInfo

/** The label inside the tip button. */
val ThanksSheetBinding.buttonText: TextView get() = textViewButton

/**
 * The confetti animation of the thanks state is the binding's animationThanksConfetti view.
 */
val ThanksSheetBinding.thanksAnimation: LottieAnimationView get() = animationThanksConfetti

/** The close button of the rating sheet's layout (bottomsheet_tip_jar_rating). */
val ThanksSheetBinding.buttonClose: Button get() = rootView.findViewById(R.id.buttonClose)

/** The gradient loop of the sheets' title band. */
fun GradientAnimations.animateGradientProfile(view: QuatroGradeView) = animateSetFive(view)

/**
 * Stops the loop that animateGradientProfile starts on the same view, through the matching
 * set-five call.
 */
fun GradientAnimations.cancelGradientProfile(view: QuatroGradeView) = cancelSetFive(view)

/** The icon shown in front of an amount field; the app takes tips in euros only. */
fun PriceFormatter.currencyIconFor(currency: String): Int = when (currency) {
    else -> R.drawable.ic_currency_euro
}

/**
 * Forwards to currencyIconFor, whose only branch is else, so any code, such as "USD" or "EUR",
 * gives ic_currency_euro.
 */
fun PriceFormatter.iconForCurrency(currency: String): Int = currencyIconFor(currency)

/** An error message of the view model, shown as a toast. */
fun BaseBottomSheet.showError(message: String?) = showToast(message)
