/*
 * Builds the full-size, centered TextViews that a ViewSwitcher asks for through makeView, and
 * records each one on the object that later sets its text. The constructor's type decides both how
 * owner is cast and where the view goes. Type 0 stores it in a NewcomerOfferSheet field. Type 1
 * takes the context from a TimerBinding and puts the view in the shared OfferUtils.secondsView.
 * Any other value stores it in a PremiumBottomSheet field. Every repeated call replaces the stored
 * reference, so it names the newest child.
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
import premium.OfferUtils
import premium.PremiumBottomSheet

class MinutesTextFactory(
    val owner: Any,
    val type: Int
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View? {
        return when (type) {
            0 -> {
                // The cast throws ClassCastException if owner is not the class that type 0
                // promises; the same holds for the other two branches.
                val sheet = owner as NewcomerOfferSheet
                val titleText = TextView(sheet.requireContext())
                sheet.textViewMinutes = titleText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                sheet.textViewMinutes.layoutParams = layoutParams
                sheet.textViewMinutes.gravity = Gravity.CENTER
                sheet.textViewMinutes.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
                sheet.textViewMinutes
            }

            1 -> {
                val timerBinding = owner as TimerBinding
                // The view is kept in a nullable shared holder rather than on the owner, hence the
                // safe calls that follow.
                OfferUtils.secondsView = TextView(timerBinding.root.context)
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                OfferUtils.secondsView?.layoutParams = layoutParams
                OfferUtils.secondsView?.gravity = Gravity.CENTER
                OfferUtils.secondsView?.setTextAppearance(R.style.Sytazo_Text_SubTitle1_Classic_White)
                OfferUtils.secondsView
            }

            else -> {
                val sheet = owner as PremiumBottomSheet
                val titleText = TextView(sheet.requireContext())
                sheet.textViewMinutes = titleText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                sheet.textViewMinutes.layoutParams = layoutParams
                sheet.textViewMinutes.gravity = Gravity.CENTER
                sheet.textViewMinutes.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
                sheet.textViewMinutes
            }
        }
    }
}
