package app.tooltip

import android.content.Context
import android.view.Gravity
import android.widget.ImageView

import com.sytazo.app.R
import com.sytazo.app.libs.sharedPref.SharedPrefType
import com.skydoves.balloon.Balloon

import ip.DefaultBalloonAnimation
import ip.IndexedBalloonAnimation

import androidx.core.content.ContextCompat

/**
 * Class to manage and create/show the tooltips in app
 *
 * @property sharedPrefType stores which tooltips were already consulted
 */
class TooltipManager (
    val sharedPrefType: SharedPrefType
){

    /**
     * Shared builder so screens can show a tooltip with the standard look and no once-only check.
     */
    companion object {

        /**
         * Create a balloon tooltip
         *
         * @param context context used for creation of the balloon
         * @param text text to display in the tooltip
         */
        fun createTooltip(context: Context, text: String): Balloon {
            // The builder settings mirror the "referral" case, except for W, H and the animation
            // type.
            val textBalloon = Balloon.Builder(context).apply {
                n()
                e()
                b(6)
                W = 2
                l(8)
                k(16)
                j(16)
                d(12f)
                u = 14.0f
                H = 32.0f
                b0 = 2
                I = DefaultBalloonAnimation()
                G = ContextCompat.getColor(context, R.color.colorOverlay60)
                F = true
                x = Gravity.START
                f(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
                h()
                g()
                m()
                p = ContextCompat.getColor(context, R.color.colorPrimary)
                c()
                k = true
                i()
                r = text
                t = true
                K = true
                // Assigns M to itself and so changes nothing.
                M = M
            }.a()
            return textBalloon
        }

    }

    /**
     * Display the tooltip identified by @param text, once
     *
     * @param view the imageView in which the tooltip is added
     * @param text the key of the tooltip to display
     */
    fun showTooltip(view: ImageView, text:String) {

        // Each key is shown at most once; a key already marked consulted returns before any
        // balloon is built.
        if (sharedPrefType.tooltipConsulted(text)) return

        val context = view.context

        // Only these three keys build a balloon; any other key draws nothing but is still marked
        // consulted below.
        when (text) {
            "referral" -> {
                // Built inline instead of through createTooltip because W, the missing H, and the
                // indexed animation differ.
                val textBalloon = Balloon.Builder(context).apply {
                    n()
                    e()
                    b(6)
                    W = 1
                    l(8)
                    k(16)
                    j(16)
                    d(12f)
                    u = 14.0f
                    b0 = 2
                    I = IndexedBalloonAnimation(0)
                    G = ContextCompat.getColor(context, R.color.colorOverlay60)
                    F = true
                    x = Gravity.START
                    f(ContextCompat.getDrawable(context, R.drawable.ic_baseline_emoji_objects_24))
                    h()
                    g()
                    m()
                    p = ContextCompat.getColor(context, R.color.colorPrimary)
                    c()
                    k = true
                    i()
                    r = context.getString(R.string.referral_reward_tooltip)
                    t = true
                    K = true
                    M = M
                }.a()

                // Shows the balloon anchored to the given view.
                Balloon.L0(textBalloon, view)
            }
            "notification_settings" -> {
                val tooltip = createTooltip(
                    context = context,
                    text = context.getString(R.string.nc_tooltip_setting)
                )
                Balloon.L0(tooltip, view)
            }
            "blocked_user_list" -> {
                val tooltip = createTooltip(
                    context = context,
                    text = context.getString(R.string.friends_block_tooltips)
                )
                Balloon.L0(tooltip, view)
            }
        }
        // Runs after the when for every key, including unknown ones, so a later call with the same
        // key returns early.
        sharedPrefType.putTooltips(text)

    }

}
