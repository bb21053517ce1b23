/*
 * ViewSwitcher factory that creates centred, full-size TextViews and publishes the newest one
 * through a shared Ref so the caller can reach it. The index decides which context is used and
 * which text style is applied. Index 0 uses the subtitle style. Any other index uses the white
 * header style, with the context taken from the binding's scroll root.
 */
package app.event.participants

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.binding.PricePlansBinding
import com.sytazo.app.R
import kotlin.jvm.internal.Ref

// index 0: host is a CreateEventFragment; otherwise host is a PricePlansBinding
class TextViewFactory(
    private val textViewRef: Ref.ObjectRef<TextView>,
    private val host: Any,
     private val index: Int
) : ViewSwitcher.ViewFactory {

    /**
     * ViewSwitcher calls makeView once for each child, normally twice, so the Ref ends up holding
     * the last view created, not necessarily the one showing.
     */
    override fun makeView(): View {
        when(index) {
            0 -> {
                val dialogLayout = host as CreateEventFragment
                textViewRef.element = TextView(dialogLayout.requireContext())
                // -1 for both dimensions is MATCH_PARENT, so the text fills the switcher.
                val params = FrameLayout.LayoutParams(-1, -1)
                textViewRef.element?.layoutParams = params
                textViewRef.element?.setTextAppearance(R.style.Sytazo_Text_SubTitle1)
                // 17 is Gravity.CENTER, centring the text both ways.
                textViewRef.element?.gravity = 17
                return textViewRef.element
            }
            else -> {
                val dialogLayout = host as PricePlansBinding
                textViewRef.element = TextView(dialogLayout.scrollRoot.context)
                val params = FrameLayout.LayoutParams(-1, -1)
                textViewRef.element?.layoutParams = params
                textViewRef.element?.gravity = 17
                textViewRef.element?.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
                return textViewRef.element
            }
        }

    }
}
