/*
 * Binds a premium banner row whose subtitle is picked at random and whose star icon can wobble in
 * an endless loop. onBind keeps references to the star and gradient views, and onEvent then starts
 * the motion. stopAnimations runs on unbind and before a restart, and cancels the animator, the
 * gradient set and any pending re-trigger. Each wobble ends by posting the next one, so the stored
 * wobbleRunnable is what lets the loop be broken. Equality and hashing depend on context alone.
 */
package app.launcher.icons

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.postDelayed
import androidx.viewbinding.ViewBinding
import app.gradient.GradientAnimations
import app.gradient.setHapticDebouncedClick
import app.ui.base.ViewBindingModel
import app.ui.binding.StarSubtitleBinding
import com.gigamole.quatrograde.QuatroGradeView
import com.sytazo.app.R
import com.sytazo.app.ui.premium.MessengerOpenListener
import kotlin.random.Random
import logging.Logger

class PremiumBannerViewHolder(context: Activity) : ViewBindingModel<StarSubtitleBinding>(
    layout = R.layout.viewholder_premium_banner_event
) {

    val context: Context = context

    var starImage: ImageView? = null
    var gradeView: QuatroGradeView? = null
    private var wobbleRunnable: Runnable? = null

    override fun onBind(binding: ViewBinding) {
        with(binding as StarSubtitleBinding) {

            starImage = starIcon
            gradeView = quatroGrade


            val context = root.context


            val subs = listOf(
                context.getString(R.string.premium_banner_sub1),
                context.getString(R.string.premium_banner_sub2),
                context.getString(R.string.premium_banner_sub3),
                context.getString(R.string.premium_banner_sub4),
                context.getString(R.string.premium_banner_sub5),
                context.getString(R.string.premium_banner_sub6),
                context.getString(R.string.premium_banner_sub7),
                context.getString(R.string.premium_banner_sub8)
            )

            // The upper bound of nextInt is exclusive, so the index runs from 0 to 7 and covers
            // all eight subtitles.
            val randomString = subs[(Random.nextInt(0, 8))]


            subtitleText.text = randomString

            root.setHapticDebouncedClick(MessengerOpenListener(this@PremiumBannerViewHolder))
        }

    }

    override fun onUnbind(view: View) {
        stopAnimations()
        Logger.log("PremiumBannerViewHolder unbind")
    }

    override fun onEvent(viewType: Int, view: View) {
        when (viewType) {
            // Posting to the main looper runs the restart on the UI thread. Stopping first keeps a
            // second loop from running beside the old one.
            1 -> Handler(Looper.getMainLooper()).post {
                // Stop existing animation
                stopAnimations()
                // Start new animation
                starImage.wobble()
            }

            // This case starts the wobble and the gradient set directly, without the stop that
            // case 1 performs.
            4 -> {
                starImage.wobble()
                gradeView?.let { GradientAnimations.animateSetThree(it) }
            }
        }
    }

    fun View?.wobble() {
        if (this == null) return

        Logger.log("PremiumBannerViewHolder start")

        val rand = Random

        val rotationXRange = 12
        val rotationRange = 10

        // Each axis maps nextFloat from 0..1 onto a symmetric range; for example, 0.25 gives -6 +
        // 0.25 * 12 = -3 degrees.
        val rotationX = (-rotationXRange / 2f) + rand.nextFloat() * rotationXRange // -6 to +6
        val rotation = (-rotationRange / 2f) + rand.nextFloat() * rotationRange    // -5 to +5
        val rotationY = (-rotationXRange / 2f) + rand.nextFloat() * rotationXRange // -6 to +6

        // The upper bound is exclusive, so each swing lasts 250 to 999 ms.
        val duration = rand.nextLong(250, 1000)

        animate().rotationY(rotationY)
        animate().rotationX(rotationX)
        animate().rotation(rotation)
        animate().setDuration(duration)
        // When the swing finishes, the next one is posted after 250 to 499 ms. Keeping the
        // returned Runnable lets stopAnimations remove it before it fires.
        animate().withEndAction {
            val start = Random.nextLong(250, 500)
            wobbleRunnable = postDelayed(start) {
                wobble()
            }

        }
        animate().start()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PremiumBannerViewHolder) return false

        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }

    override fun toString(): String {
        return "PremiumBannerViewHolder(context=$context)"
    }

    fun stopAnimations() {
        Logger.log("PremiumBannerViewHolder stop")
        gradeView?.let { GradientAnimations.cancelSetThree(it) }
        starImage?.clearAnimation()
        starImage?.animate()?.cancel()
        wobbleRunnable?.let { starImage?.removeCallbacks(it) }
        wobbleRunnable = null
    }
}
