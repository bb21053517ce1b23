/*
 * Keeps one ripple per interaction in a map and draws them each frame. e() first marks every
 * stored ripple as released and completes its job, then stores a new ripple and launches a
 * coroutine that runs it and removes the entry when it ends, even on failure. g() performs the
 * same release step for one interaction. c() draws the base layer through f, then each ripple,
 * filling in its missing geometry from the current draw size the first time it is drawn.
 */
package app.ripple

import app.ripple.h_2
import app.ripple.i_2
import app.ripple.l_2
import app.ripple.p_2
import j0.j1_2
import j0.j2_2
import j0.y2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonRippleIndicationInstance(
    val bounded: Boolean,
    val radius: Float,
    color: j1_2<z0.t_2>,
    rippleAlpha: j1_2<h_2>
) : p_2(rippleAlpha, bounded), j2_2 {
    /**
     * c() reads both holders through value on each draw, so it uses their current values.
     */
    val color: y2_2<z0.t_2> = color
    val rippleAlpha: y2_2<h_2> = rippleAlpha
    /**
     * Entries are added in e(), replaced when the same interaction is put again, and removed by
     * the launched coroutine or by a() and b().
     */
    val ripples = s0.w_2<z.o_2, i_2>()


    override fun a() {
        ripples.clear()
    }

    override fun b() {
        ripples.clear()
    }

    override fun d() {}

    override fun c(drawScope: b1.c_2) {
        val packedColor = color.value.a
        drawScope.t0()

        f(drawScope, radius, packedColor)

        for ((_, ripple) in ripples.d) {
            // A zero alpha skips drawing this ripple but leaves it in the map.
            val alpha = rippleAlpha.value.d
            if (alpha == 0f) continue
            val rippleColor = z0.t_2.b(packedColor, alpha)

            // Geometry is filled in lazily from the draw size, which is only known here, and
            // reused once set. Example: size 200×100 gives 0.3 × 200 = 60.
            if (ripple.d == null) {
                val size = drawScope.c()
                ripple.d =
                    maxOf(y0.f_2.d(size), y0.f_2.b(size)) * 0.3f
            }

            if (ripple.e == null) {
                // A NaN value selects l_2.a with ripple.c and the size; any other value goes
                // through drawScope.Z.
                val position = ripple.b
                ripple.e =
                    if (position.isNaN()) l_2.a(drawScope, ripple.c, drawScope.c()) else drawScope.Z(position)
            }

            if (ripple.a == null) {
                ripple.a = y0.c_2(drawScope.m0())
            }

            if (ripple.f == null) {
                val center = h1.c_2.j(
                    y0.f_2.d(drawScope.c()) / 2.0f,
                    y0.f_2.b(drawScope.c()) / 2.0f
                )
                ripple.f = y0.c_2(center)
            }

            // While l is true and k is false, alpha progress stays at 1 instead of following g.
            val alphaProgress = if (ripple.l.value && !ripple.k.value) 1f else ripple.g.c() as Float

            val currentRadius =
                at.b_2.O0(ripple.d!!, ripple.e!!, ripple.h.c() as Float)

            val centerOffset =
                h1.c_2.j(
                    at.b_2.O0(
                        y0.c_2.c(ripple.a!!.a),
                        y0.c_2.c(ripple.f!!.a),
                        ripple.i.c() as Float
                    ),
                    at.b_2.O0(
                        y0.c_2.d(ripple.a!!.a),
                        y0.c_2.d(ripple.f!!.a),
                        ripple.i.c() as Float
                    )
                )

            // The alpha read by z0.t_2.d is scaled by alphaProgress, e.g. 0.2 at progress 0.5
            // gives 0.1.
            val ca = z0.t_2.b(rippleColor, z0.t_2.d(rippleColor) * alphaProgress)

            if (ripple.c) {
                // bounded ripples are clipped to the drawing area
                val canvasWidth = y0.f_2.d(drawScope.c())
                val canvasHeight = y0.f_2.b(drawScope.c())
                val drawContext = drawScope.b0()
                val previousSize = drawContext.c()
                // The save before clipping to (0, 0, width, height) is matched by q() and
                // d(previousSize) after the draw.
                drawContext.e().save()
                drawContext.a.b(
                    0.0f,
                    0.0f,
                    canvasWidth,
                    canvasHeight,
                    1
                )
                b1.e_2.b(
                    drawScope,
                    ca,
                    currentRadius,
                    centerOffset,
                    120
                )
                drawContext.e().q()
                drawContext.d(previousSize)
                continue
            }

            b1.e_2.b(
                drawScope,
                ca,
                currentRadius,
                centerOffset,
                120
            )
        }
    }

    override fun e(interaction: z.o_2, scope: CoroutineScope) {
        for ((_, ripple) in ripples.d) {
            ripple.l.value = true
            // retry only while the job reports that completion must be retried
            while (true) {
                val job = ripple.j
                val result = job.n0(job.T(), Unit)
                // O1, P1 and any other result end the loop; only Q1 calls n0 again.
                if (result === a1.k_2.O1) {
                    // Intentionally no-op
                } else if (result === a1.k_2.P1) {
                    // Intentionally no-op
                } else if (result === a1.k_2.Q1) {
                    continue
                }
                break
            }
        }
        // Only bounded instances keep the interaction's position; unbounded ripples start with
        // null.
        val rippleOrigin = if (bounded) y0.c_2(interaction.a) else null
        val ripple = i_2(rippleOrigin, radius, bounded)
        ripples.put(interaction, ripple)
        // finally removes the entry even when ripple.a() throws or the scope is cancelled.
        scope.launch {
            try {
                ripple.a()
            } finally {
                ripples.remove(interaction)
            }
        }
    }

    /**
     * Unknown interactions are ignored; a released ripple stays in the map until its coroutine
     * from e() ends.
     */
    override fun g(interaction: z.o_2) {
        val ripple = ripples[interaction]
        if (ripple != null) {
            ripple.l.value = true
            // retry only while the job reports that completion must be retried
            while (true) {
                val job = ripple.j
                val result = job.n0(job.T(), Unit)
                if (result === a1.k_2.O1) {
                    // Intentionally no-op
                } else if (result === a1.k_2.P1) {
                    // Intentionally no-op
                } else if (result === a1.k_2.Q1) {
                    continue
                }
                break
            }
        }
    }
}
