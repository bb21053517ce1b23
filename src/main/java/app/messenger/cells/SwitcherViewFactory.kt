/*
 * Supplies the text views that a ViewSwitcher animates between. Each view is also stored on the
 * owning activity so the activity can update the text directly. The owner must be the activity
 * that matches the type, or the cast throws.
 */
package app.messenger.cells

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.base.BaseActivity
import com.sytazo.app.R
import com.sytazo.app.ui.messenger.MessengerActivity
import com.sytazo.app.ui.premium.PremiumActivity

// type 0 builds the messenger's switcher text, any other type the premium screen's hours text
class SwitcherViewFactory(val owner: BaseActivity<*, *>, val type: Int) :
    ViewSwitcher.ViewFactory {
    /**
     * ViewSwitcher calls this once for each child it creates. Every call builds a fresh TextView
     * and overwrites the activity field, so the field ends up pointing at the last view made.
     */
    override fun makeView(): View {
        when {
            type == 0 -> {
                (owner as MessengerActivity).counterTextView = TextView(owner).also { textView ->
                    textView.setTextAppearance(
                        owner,
                        R.style.Sytazo_Text_Link_Primary
                    )
                    // Overrides the size that the text appearance set just above it.
                    textView.textSize = 12f

                }
                return owner.counterTextView!!
            }
            else -> {
                (owner as PremiumActivity).textViewHours = TextView(owner).also { view ->
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Fills the switcher's frame so that centred gravity centres the text in the
                    // whole area.
                    view.layoutParams = params
                    view.gravity = Gravity.CENTER
                    view.setTextAppearance(
                        R.style.Sytazo_Text_Header1_Dark
                    )
                }
                return owner.textViewHours
            }
        }



    }
}
