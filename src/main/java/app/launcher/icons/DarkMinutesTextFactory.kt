/*
 * Supplies the text views that a ViewSwitcher requests through makeView for a countdown display,
 * and publishes each new view where other code can reach it. The type chosen at construction picks
 * the branch. Type 0 expects the owner to be a PremiumActivity and stores the view in its
 * textViewMinutes. Any other value expects a TimerBinding, builds the view from its root context
 * and stores it in OfferUtils.hoursView. Each call overwrites the stored reference, so it holds
 * the newest child.
 */
package app.launcher.icons

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.binding.TimerBinding
import com.sytazo.app.R
import com.sytazo.app.ui.premium.PremiumActivity
import premium.OfferUtils

class DarkMinutesTextFactory(
    val owner: Any,
    val type: Int
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View? {
        return when (type) {
            0 -> {
                // The owner must match the type, or this cast throws ClassCastException.
                val activity = owner as PremiumActivity
                val titleText = TextView(activity)
                activity.textViewMinutes = titleText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                activity.textViewMinutes.layoutParams = layoutParams
                activity.textViewMinutes.gravity = Gravity.CENTER
                activity.textViewMinutes.setTextAppearance(R.style.Sytazo_Text_Header1_Dark)
                activity.textViewMinutes
            }

            else -> {
                val timerBinding = owner as TimerBinding
                OfferUtils.hoursView = TextView(timerBinding.root.context)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                OfferUtils.hoursView?.layoutParams = layoutParams
                OfferUtils.hoursView?.gravity = Gravity.CENTER
                OfferUtils.hoursView?.setTextAppearance(R.style.Sytazo_Text_SubTitle1_Classic_White)
                OfferUtils.hoursView
            }
        }
    }
}
