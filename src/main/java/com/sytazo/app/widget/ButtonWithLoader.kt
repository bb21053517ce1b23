/*
 * Puts a full-size call-to-action button and a centered spinner in a RelativeLayout, so callers
 * can switch the button into a loading state and back. setText stores the label in textCache as
 * well as on the button. setState uses that copy to restore the label after the loading state has
 * blanked it.
 */
package com.sytazo.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sytazo.app.R
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallClipRotateIndicator

class ButtonWithLoader(
  context: Context,
  attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

  var button: Button? = null
  var loader: AVLoadingIndicatorView? = null

  /**
   * Written only by setText; if setText was never called, leaving the loading state keeps the
   * button text empty.
   */
  var textCache: String? = null

  init {
    button = Button(context, null, 0, R.style.Sytazo_Button_Cta)
    // -1 is MATCH_PARENT for both dimensions, so the button fills the layout.
    button?.layoutParams = LayoutParams(-1, -1)
    button?.setPadding(context.resources.getDimension(R.dimen.margin_6).toInt(), 0,
        context.resources.getDimension(R.dimen.margin_6).toInt(), 0)

    button?.maxLines = 1
    button?.textAlignment = TextView.TEXT_ALIGNMENT_CENTER

    loader = AVLoadingIndicatorView(context)
    val layoutParams = LayoutParams(
      context.resources.getDimension(R.dimen.margin_cell_24).toInt(),
      context.resources.getDimension(R.dimen.margin_cell_24).toInt()
    )
    // The 24-cell spinner is centered over the button and, because it is added after the button,
    // is drawn on top.
    layoutParams.addRule(CENTER_IN_PARENT)
    loader?.layoutParams = LayoutParams(layoutParams)
    loader?.setIndicator(BallClipRotateIndicator())
    loader?.setIndicatorColor(ContextCompat.getColor(context, R.color.whiteAnyMode))
    loader?.hide()

    addView(button)
    addView(loader)
  }

  fun setText(text: String) {
    this.textCache = text
    button?.text = text
  }

  /**
   * Reads the button's live text, so while loading this returns an empty string rather than the
   * cached label.
   */
  fun getText(): String {
    return button?.text.toString()
  }

  /**
   * Values other than 1 and 2 leave the view unchanged. State 1 restores only the text; drawables
   * cleared by state 2 are not put back.
   */
  fun setState(state: Int) {
    when (state) {
      // idle: enabled, cached text back, loader hidden
      1 -> {
        button?.isEnabled = true
        textCache?.let { button?.text = it }
        loader?.hide()
      }
      // loading: disabled, text and icons cleared, loader shown
      2 -> {
        button?.isEnabled = false
        button?.text = ""
        button?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        loader?.show()
      }
    }
  }
}
