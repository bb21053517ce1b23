/*
 * An image view that, once it has a ratio, makes its height follow its measured width.
 */
package com.sytazo.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    /**
     * A value of -1.0 turns the ratio off; otherwise the ratio is height divided by width.
     */
    private var aspectRatio: Double = -1.0

    fun getAspectRatio(): Double {
        return aspectRatio
    }

    fun setAspectRatio(aspectRatio: Double) {
        this.aspectRatio = aspectRatio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (aspectRatio == -1.0) {
            return
        }

        val newWidth = measuredWidth
        // The result is truncated toward zero: a width of 300 with a ratio of 0.75 gives 225, and
        // a ratio of 0 gives a height of 0.
        val newHeight = (newWidth * aspectRatio).toInt()

        // setMeasuredDimension is called only when the height actually changes; the width is kept
        // as measured.
        if (newHeight == measuredHeight) {
            return
        }
        setMeasuredDimension(newWidth, newHeight)
    }
}
