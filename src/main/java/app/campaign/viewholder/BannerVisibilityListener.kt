package app.campaign.viewholder

import android.view.View
/* Left out: the app build's obfuscated names of media3's classes (the no-op callbacks' parameter types).
import androidx.media3.common.k_2
import androidx.media3.common.l_2
import androidx.media3.common.m_2
import androidx.media3.common.o_2
import androidx.media3.common.p_2
import androidx.media3.common.w_2
import androidx.media3.common.x_2
import androidx.media3.common.y_2
*/
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import app.ui.binding.PartnerVideoBinding

/**
 * Player listener whose only live callback toggles the banner image; every other callback is a
 * deliberate no-op.
 */
class BannerVisibilityListener(
    private val binding: PartnerVideoBinding
) : Player.Listener {

    /* Left out: the callbacks that do nothing (Player.Listener has each as a default method that does
       nothing), by the obfuscated names of the app's build, which media3 doesn't have; the banner's only
       live callback, p0 in that build, is onIsPlayingChanged (the banner covers the video while it isn't playing).
    override fun a(y: y_2) {}

    override fun K(f: Float) {}

    override fun J(i: Int, z: Boolean) {}

    override fun H(z: Boolean) {}

    override fun L(i: Int) {}

    override fun f0(k: k_2, i: Int) {}

    override fun Y(w: w_2) {}

    override fun I(e: ExoPlaybackException) {}

    override fun p() {}

    override fun l() {}

    override fun e0(f: androidx.media3.common.f_2) {}

    override fun n(m: m_2) {}

    override fun c0(x: x_2) {}

    override fun P(z: Boolean) {}

    override fun a0(i: Int) {}

    override fun t() {}

    override fun d0(list: List<*>) {}

    override fun m0(a: p_2.a_2) {}

    override fun g0(i: Int, z: Boolean) {}

    override fun T(i: Int) {}

    override fun Q(o: o_2) {}

    override fun S(e: ExoPlaybackException) {}

    override fun V(l: l_2) {}

    override fun G(events: p_2.b_2) {}
    */

    /**
     * Shows the banner while z is false and hides it while z is true, so the banner covers the
     * video area whenever z reports false.
     */
    override fun onIsPlayingChanged(z: Boolean) {
        // INVISIBLE rather than GONE keeps the banner's layout space, so the card does not resize
        // when the state flips.
        binding.imageViewBanner.visibility = if (!z) View.VISIBLE else View.INVISIBLE
    }

    /* Left out, as above: more callbacks that do nothing.
    override fun q(z: Boolean) {}

    override fun B(cues: e4.b_2) {}

    override fun k0(i: Int, i1: Int) {}

    override fun F(i: Int, oldPosition: p_2.d_2, newPosition: p_2.d_2) {}

    override fun E(i: Int) {}
    */

}
