/*
 * Applies a brush and an alpha to text paint. The last shader is reused while the stored color is
 * unchanged, and otherwise it is created again from the brush.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.util.DimensionUtils
import app.util.ViewBindings
import kotlin.Pair
import y0.Color2
import z0.BrushSource

/**
 * @property savedBrush 笔刷
 * @property savedAlpha 透明度
 */
class BrushSpan(val savedBrush: BrushSource, val savedAlpha: Float) :
  CharacterStyle(), UpdateAppearance {

  var cachedShader: Pair<Color2, Shader>? = null // 缓存
  var color: Long = Color2.Unspecified

  override fun updateDrawState(textPaint: TextPaint) {
    if (!savedAlpha.isNaN()) { // 透明度有效时设置
      // Alpha is clamped to 0..1 before scaling; e.g. 1.4 becomes 1 and sets alpha 255.
      textPaint.alpha = DimensionUtils.roundToInt(savedAlpha.coerceIn(0f, 1f) * 255)
    }

    val color = color
    // An unspecified color leaves the shader untouched, though the alpha above has already been
    // applied.
    if (color == Color2.Unspecified) return

    val cachedShader = cachedShader?.takeIf {
      // 缓存不为空，且颜色无变化
      Color2.areEqual(it.first.packedValue, color)
    }?.second ?: savedBrush.createShader()

    textPaint.shader = cachedShader

    this.cachedShader = Pair(Color2(this.color), cachedShader)
  }
}
