/*
 * Lays out the text itself in a centred StaticLayout at the view's width and draws it in several
 * passes with the view's own paint. It draws the text as the paint currently stands, then as a
 * 20px white filled stroke, a 35px white outline and a black fill. A final gradient fill follows
 * when setGradient has supplied colors. The drawing flag blocks re-entry and invalidate while
 * these passes change the paint.
 */
package com.sytazo.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sytazo.app.ThemeAttributes

class TextViewOutlined(context: Context, set: AttributeSet?) :
    AppCompatTextView(context, set) {

    private var gradientColors: IntArray? = null
    /**
     * True only while onDraw runs; it guards both onDraw and invalidate.
     */
    var drawing = false
    init {
        if (set != null) {
            val arr = context.obtainStyledAttributes(set, ThemeAttributes.extraAttrs)
            arr.getColor(0, currentTextColor)
            arr.getFloat(1, 0f)
            arr.recycle()
        } else {
            currentTextColor
        }
    }

    override fun invalidate() {
        if (drawing) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas)
    {
        if (drawing) return

        drawing = true
        val str = text.toString()
        val alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER

        val paint: TextPaint = this.paint
        // Lines wrap at the view width, and the 0.62 multiplier sets line spacing to 62% of
        // normal, with no extra spacing or padding.
        val layout = StaticLayout(
            str, paint, width,
            alignment, 0.62f, 0.0f, false
        )

        layout.draw(canvas)

        //white filled stroke

        paint.strokeWidth = 20f
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = Color.WHITE

        layout.draw(canvas)

        //wider white outline

        paint.strokeWidth = 35f
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.strokeJoin = Paint.Join.ROUND
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE

        layout.draw(canvas)

        //fill

        paint.strokeWidth = 0F
        // The black fill is drawn last among the fixed passes, so it covers the inner parts of the
        // white strokes.
        paint.style = Paint.Style.FILL
        paint.color = Color.BLACK

        layout.draw(canvas)

        if (gradientColors != null) {
            val mat = TextPaint()
            // Horizontal gradient across the view width; null positions spread the colors evenly,
            // CLAMP extends the end colors, and fewer than two colors makes LinearGradient throw.
            mat.shader = LinearGradient(
                0F,
                0F,
                width.toFloat(),
                mat.textSize,
                gradientColors, null,
                Shader.TileMode.CLAMP
            )
            mat.style = Paint.Style.FILL
            // Only the gradient shader is borrowed; the view's paint is still in FILL style from
            // the black pass.
            paint.shader = mat.shader
            layout.draw(canvas)
        }
        // Cleared so the next frame's first pass does not start with the gradient.
        paint.shader = null
        drawing = false
    }


    fun setGradient(colors: IntArray) {
        this.gradientColors = colors
        // This call comes from outside onDraw, so the drawing guard lets the redraw through.
        this.invalidate()
    }

}
