/*
 * A loading button built on a big-style MaterialButton that wraps its width and fills the layout's
 * height, with a white spinner centered over it. Labels set through setText are cached so setState
 * can bring them back after the loading state clears the text and compound drawables. setIcon
 * places an icon at the start of the button.
 */
package com.sytazo.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.sytazo.app.R
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallClipRotateIndicator

class Material2ButtonMatchWithLoader(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

  var button: MaterialButton? = null
  var loader: AVLoadingIndicatorView? = null

  var textCache: String? = null

  init {
    button = MaterialButton(
        context,
        null,
        R.attr.material2ButtonBigStyle
    )
    // -2 wraps the width to the label and -1 matches the parent height; maxLines keeps the label
    // on one line.
    button?.layoutParams = LayoutParams(-2, -1)
    button?.maxLines = 1

    loader = AVLoadingIndicatorView(context)
    val layoutParams = LayoutParams(
        context.resources.getDimension(R.dimen.margin_cell_24).toInt(),
        context.resources.getDimension(R.dimen.margin_cell_24).toInt()
    )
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
   * Returns the button's current text, which is empty while in the loading state.
   */
  fun getText(): String {
    return button?.text.toString()
  }

  /**
   * Gravity is set before the resource, and nothing in setState applies the icon again after
   * loading.
   */
  fun setIcon(iconRes: Int) {
    button?.iconGravity = MaterialButton.ICON_GRAVITY_START
    button?.setIconResource(iconRes)
  }

  /**
   * Other state values are ignored; going from state 2 back to state 1 restores the text only if
   * setText was called before.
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
