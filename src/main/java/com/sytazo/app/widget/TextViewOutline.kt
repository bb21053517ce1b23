/*
 * Draws outlined text by rendering each frame twice with the same paint. The first pass draws the
 * text as a stroke outlineSize wide in outlineColor with no shadow. The second pass draws a fill
 * in the saved textColor with the shadow read from attributes, so the fill covers the inner half
 * of the stroke. Setting colors and shadows inside onDraw triggers invalidate, so isDrawing
 * suppresses it during the pass to avoid an endless redraw loop.
 */
package com.sytazo.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sytazo.app.ThemeAttributes

class TextViewOutline(context: Context, set: AttributeSet?) : AppCompatTextView(context, set) {
    var outlineSize = 0
    var outlineColor = 0
    /**
     * Fill color for the second pass, kept current by the setTextColor override.
     */
    private var textColor = 0
    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f
    private var shadowColor = 0
    private var isDrawing = false


    init {
        this.setAttributes(set)
    }

    private fun setAttributes(set: AttributeSet?) {
        this.outlineSize = 0
        this.outlineColor = 0
        // Taken after the superclass constructor, so it reflects any XML text color.
        this.textColor = currentTextColor

        set?.let {
            val arr = context.obtainStyledAttributes(set, ThemeAttributes.hostAttrs)

            // index 5: stroke size
            if (arr.hasValue(5)) {
                this.outlineSize = arr.getDimension(5, 0f).toInt()
            }

            // index 4: stroke color
            if (arr.hasValue(4)) {
                this.outlineColor = arr.getColor(4, 0)
            }

            // indices 3, 1, 2, 0: shadow radius, dx, dy and color
            if (arr.hasValue(3) || arr.hasValue(1) || arr.hasValue(2) || arr.hasValue(0)) {
                shadowRadius = arr.getFloat(3, 0f)
                shadowDx = arr.getFloat(1, 0f)
                shadowDy = arr.getFloat(2, 0f)
                shadowColor = arr.getColor(0, 0)
            }

            // The TypedArray must be recycled once read so it can be reused.
            arr.recycle()
        }
    }

    fun applyOutline() {
        val paint = this.paint

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineSize.toFloat()
        // Calls super rather than the override, so textColor still holds the fill color.
        super.setTextColor(outlineColor)

        setShadowLayer(0f, 0f, 0f, 0)
    }

    override fun invalidate() {
        // Checked because onDraw's setTextColor and setShadowLayer calls request a redraw.
        if (isDrawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        isDrawing = true
        applyOutline()
        super.onDraw(canvas)

        val paint = this.paint

        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0f
        super.setTextColor(textColor)

        setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

        super.onDraw(canvas)
        isDrawing = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measurement runs with the paint in its stroke state.
        applyOutline()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setTextColor(textColor: Int) {
        super.setTextColor(textColor)
        this.textColor = textColor
    }
}
