/*
 * Copies a fill or stroke draw style onto the text paint each time it is drawn. Stroke join and
 * cap codes 0 to 2 pick the matching Paint constant, and any other code falls back to MITER or
 * BUTT.
 */
package app.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b1.DrawStyle
import b1.FillStyle
import b1.StrokeStyle

class DrawStyleSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
  override fun updateDrawState(paint: TextPaint?) {
    paint?.run {
      val drawStyle = this@DrawStyleSpan.style
      when {
        // A null paint, or a style that is neither FillStyle nor a StrokeStyle, leaves the paint
        // unchanged.
        drawStyle == FillStyle -> style = Paint.Style.FILL
        drawStyle is StrokeStyle -> {
          style = Paint.Style.STROKE
          strokeWidth = drawStyle.width
          strokeMiter = drawStyle.miter
          strokeJoin = when (drawStyle.join) {
            0 -> Paint.Join.MITER
            1 -> Paint.Join.ROUND
            2 -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
          }
          strokeCap = when (drawStyle.cap) {
            0 -> Paint.Cap.BUTT
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
          }
          pathEffect = null
        }
      }
    }
  }
}
