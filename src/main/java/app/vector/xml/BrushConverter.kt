/*
 * Turns a parsed brush value into a shader brush when it has a shader, a solid color brush when
 * only its color is non-zero, and null when neither is set.
 */
package app.vector.xml

import android.graphics.Shader
import at.LazyKt
import x2.BrushValue
import z0.Brush
import z0.ShaderBrush
import z0.SolidColorBrush

object BrushConverter {

  @JvmStatic
  fun convert(brushValue: BrushValue): Brush? {
    val shader: Shader? = brushValue.shader
    val colorValue = brushValue.color
    return if (shader != null || colorValue != 0) {
      // A shader takes precedence over the plain color
      if (shader != null) {
        ShaderBrush(shader)
      } else {
        SolidColorBrush(LazyKt.toColor(colorValue))
      }
    } else {
      null
    }
  }
}
