/*
 * Stacks a full-width MaterialButton in material2ButtonStyle and a small spinning loader centred
 * over it inside a RelativeLayout. Both views are built and added in init. Labels set through text
 * or setText are kept in textCache, so setState(1) can restore the label after setState(2) blanks
 * it to show the loader. setIcon puts the icon at the start edge of the button.
 */
package com.sytazo.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton
import com.sytazo.app.R
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.BallClipRotateIndicator
import androidx.core.content.ContextCompat

class Material2ButtonWithLoader(context: Context, attributesSet: AttributeSet?) :
    RelativeLayout(context, attributesSet, 0) {
    var button: MaterialButton? = null
    var loader: AVLoadingIndicatorView? = null
    /**
     * Last label given through text or setText; it stays null until one is set, and setState(1)
     * then leaves the shown text alone.
     */
    var textCache: String? = null

    /**
     * Reads what the button shows now, so during loading it returns the empty string rather than
     * textCache.
     */
    var text: String
        get() = button?.text.toString()
        set(value) {
            textCache = value
            button?.text = value
        }

    init {
        button = MaterialButton(context, null, R.attr.material2ButtonStyle)
        button?.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        button?.maxLines = 1
        loader = AVLoadingIndicatorView(context)
        // The loader is a square whose side is the margin_cell_24 dimension, truncated to whole
        // pixels.
        val params = LayoutParams(
            context.resources.getDimension(R.dimen.margin_cell_24).toInt(),
            context.resources.getDimension(R.dimen.margin_cell_24).toInt()
        )
        params.addRule(CENTER_IN_PARENT)
        loader?.layoutParams = LayoutParams(params)
        loader?.indicator = BallClipRotateIndicator()
        loader?.setIndicatorColor(
            ContextCompat.getColor(
                context,
                R.color.whiteAnyMode
            )
        )
        // Hidden at first so the widget starts in its active look.
        loader?.hide()
        addView(button)
        // Added after the button, so the loader draws on top of it in the same spot.
        addView(loader)
    }

    fun setIcon(@DrawableRes resId: Int) {
        button?.iconGravity = MaterialButton.ICON_GRAVITY_START
        button?.setIconResource(resId)
    }

    /** The button's label. */
    fun setText(text: CharSequence?) {
        textCache = text?.toString()
        button?.text = text
    }

    /**
     * Only 1 (active) and 2 (loading) are handled; any other value leaves the widget unchanged.
     */
    fun setState(state: Int) {
        when (state) {
            // active: enable the button, restore the cached text and hide the loader
            1 -> {
                button?.isEnabled = true
                // When no text was ever set, the button keeps whatever
                // it shows now.
                textCache?.let { button?.text = it }
                loader?.hide()
            }

            // loading: disable the button, clear its content and show the loader
            2 -> {
                button?.isEnabled = false
                // This writes the button directly, not through text, so textCache keeps the label
                // for the return to state 1.
                button?.text = ""
                button?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                loader?.show()
            }
        }
    }

}
