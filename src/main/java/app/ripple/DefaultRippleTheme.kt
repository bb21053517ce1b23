/*
 * Returns z0.t_2.b as the ripple color, and s_2.b or s_2.c as alpha depending on whether at.b_2.Q0
 * of that color exceeds 0.5.
 */
package app.ripple

import app.ripple.h_2
import app.ripple.r_2
import app.ripple.s_2

object DefaultRippleTheme : r_2 {
    override fun b(composer: j0.h_2): Long {
        composer.c(2042140174)

        val color = z0.t_2.b
        at.b_2.Q0(color)
        composer.z()
        return color
    }

    override fun a(composer: j0.h_2): h_2 {
        composer.c(-1629816343)

        val luminance = at.b_2.Q0(z0.t_2.b)
        val light = luminance > 0.5
        val alpha = if (light) s_2.b else s_2.c
        composer.z()
        return alpha
    }
}
