/*
 * Creates the full-size, centered TextViews that a ViewSwitcher requests for the seconds digits of
 * a bottom-sheet countdown, and hands each one back to its sheet by assigning textViewSecondes.
 * Type 0 treats the owner as a NewcomerOfferSheet and any other value as a PremiumBottomSheet.
 * Both branches build the view the same way and give it the same text style. Because each makeView
 * call reassigns the field, it holds the most recently built child.
 */
package app.launcher.icons

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.base.BaseBottomSheet
import com.sytazo.app.R
import com.sytazo.app.ui.premium.NewcomerOfferSheet
import premium.PremiumBottomSheet

class SecondsTextFactory(
    val owner: BaseBottomSheet,
    val type: Int
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return when (type) {
            0 -> {
                // A type that does not match the actual sheet class makes this cast throw
                // ClassCastException.
                val sheet = owner as NewcomerOfferSheet
                val titleText = TextView(sheet.requireContext())
                sheet.textViewSecondes = titleText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                sheet.textViewSecondes.layoutParams = layoutParams
                sheet.textViewSecondes.gravity = Gravity.CENTER
                sheet.textViewSecondes.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
                sheet.textViewSecondes
            }

            else -> {
                val sheet = owner as PremiumBottomSheet
                val titleText = TextView(sheet.requireContext())
                sheet.textViewSecondes = titleText
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                sheet.textViewSecondes.layoutParams = layoutParams
                sheet.textViewSecondes.gravity = Gravity.CENTER
                sheet.textViewSecondes.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
                sheet.textViewSecondes
            }
        }
    }
}
