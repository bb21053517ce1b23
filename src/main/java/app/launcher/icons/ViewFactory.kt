/*
 * ViewSwitcher factory that builds a full-size, centred TextView for one of four timer screens
 * chosen by type, styles it, stores it in that target's own field and returns it. type 0 expects a
 * NewcomerOfferSheet, 1 a PremiumActivity, 2 a TimerBinding whose view goes into
 * OfferUtils.minutesView, and any other value a PremiumBottomSheet. A target of the wrong class
 * makes the cast throw ClassCastException.
 */
package app.launcher.icons

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.binding.TimerBinding
import com.sytazo.app.R
import com.sytazo.app.ui.premium.NewcomerOfferSheet
import com.sytazo.app.ui.premium.PremiumActivity
import premium.OfferUtils
import premium.PremiumBottomSheet

class ViewFactory(private val target: Any, private val type: Int) : ViewSwitcher.ViewFactory {
  override fun makeView(): View? {
    // ViewSwitcher calls makeView once for each child it creates, so each stored field ends up
    // pointing at the last view made.
    return when (type) {
      0 -> {
        (target as NewcomerOfferSheet).run {
          textViewHours = TextView(requireContext())
          textViewHours.layoutParams =
            FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT
            )
          textViewHours.gravity = Gravity.CENTER
          textViewHours.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
          textViewHours
        }
      }

      1 -> {
        (target as PremiumActivity).run {
          textViewSecondes = TextView(this)
          textViewSecondes.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
          )
          textViewSecondes.gravity = Gravity.CENTER
          textViewSecondes.setTextAppearance(R.style.Sytazo_Text_Header1_Dark)
          textViewSecondes
        }
      }

      2 -> {
        (target as TimerBinding).run {
          // Takes the context from the binding's root view, and keeps the new view in the shared
          // OfferUtils field rather than on the binding.
          OfferUtils.minutesView = TextView(root.context)

          OfferUtils.minutesView?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
          )
          OfferUtils.minutesView?.gravity = Gravity.CENTER
          OfferUtils.minutesView?.setTextAppearance(R.style.Sytazo_Text_SubTitle1_Classic_White)
          OfferUtils.minutesView
        }
      }

      else -> {
        (target as PremiumBottomSheet).run {
          textViewHours = TextView(requireContext())
          textViewHours.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
          )
          textViewHours.gravity = Gravity.CENTER
          textViewHours.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
          textViewHours
        }
      }
    }
  }
}
