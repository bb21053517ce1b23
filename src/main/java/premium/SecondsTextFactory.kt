/*
 * Supplies the seconds switcher's views with the same centring and header style as the hours
 * digits, recording each one in the ref.
 */
package premium

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import app.ui.binding.PricePlansBinding
import com.sytazo.app.R
import kotlin.jvm.internal.Ref

/**
 * Makes the seconds digits of the Premium options countdown; each new view is also kept in the shared
 * ref so the caller can reach the latest one.
 */
class SecondsTextFactory(
    private val textViewRef: Ref.ObjectRef<TextView>,
    private val binding: PricePlansBinding
) : ViewSwitcher.ViewFactory {

    /**
     * Called once per child the switcher creates. Every call overwrites the ref, so after setup it
     * points at the most recently made view.
     */
    override fun makeView(): View {
        val textView = TextView(binding.scrollRoot.context)
        textView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        textView.gravity = Gravity.CENTER
        textView.setTextAppearance(R.style.Sytazo_Text_Header1_White_Anymode)
        textViewRef.element = textView
        return textView
    }
}
