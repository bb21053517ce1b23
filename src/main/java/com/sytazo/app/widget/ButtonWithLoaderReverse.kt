/*
 * A loading button built on a MaterialButton styled through the material2ButtonStyleReverse
 * attribute, with a primary-colored spinner centered over it. setText keeps the label in textCache
 * so setState can restore it after the loading state empties the button. Unlike the other loader
 * buttons here, it has no getText, and loading leaves compound drawables untouched.
 */
package com.sytazo.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.sytazo.app.R
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallClipRotateIndicator

class ButtonWithLoaderReverse(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0) {

    var button: Button? = null
    var loader: AVLoadingIndicatorView? = null

    var textCache: String? = null

    init {
        button = MaterialButton(
            context,
            null,
            R.attr.material2ButtonStyleReverse
        )
        // The width matches the parent and the height wraps the button's content.
        button?.layoutParams = LayoutParams(-1, -2)

        loader = AVLoadingIndicatorView(context)
        var layoutParams = LayoutParams(
            context.resources.getDimension(R.dimen.margin_cell_24).toInt(),
            context.resources.getDimension(R.dimen.margin_cell_24).toInt()
        )
        layoutParams.addRule(CENTER_IN_PARENT)
        loader?.layoutParams = LayoutParams(layoutParams)
        loader?.setIndicator(BallClipRotateIndicator())
        loader?.setIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary))
        // The spinner starts hidden through GONE visibility; state 2 calls show() to reveal it.
        loader?.visibility = View.GONE

        addView(button)
        addView(loader)
    }

    fun setText(text: String) {
        this.textCache = text
        button?.text = text
    }

    /**
     * Only 1 (idle) and 2 (loading) are handled and any other value does nothing; a null textCache
     * leaves the text empty after loading.
     */
    fun setState(state: Int) {
        when (state) {
            // idle: enabled, cached text back, loader hidden
            1 -> {
                button?.isEnabled = true
                textCache?.let { button?.text = it }
                loader?.hide()
            }
            // loading: disabled, text cleared, loader shown
            2 -> {
                button?.isEnabled = false
                button?.text = ""
                loader?.show()
            }
        }
    }
}
