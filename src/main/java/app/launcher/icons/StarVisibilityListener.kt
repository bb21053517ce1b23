/*
 * Reacts to the PremiumActivity's app bar collapsing by toggling its star image and three particle
 * animations with scaleIn. On every offset change it turns the offset into a fraction of the total
 * scroll range. At 80% or more it calls scaleIn with enabled false on all four views, and from 0
 * up to 79% it calls scaleIn with enabled true. The star's visibility serves as the state check,
 * so the calls happen only when that state differs, not on every scroll step.
 */
package app.launcher.icons

import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.sytazo.app.libs.utils.scaleIn
import com.sytazo.app.ui.premium.PremiumActivity

class StarVisibilityListener(
    val activity: PremiumActivity
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * verticalOffset is zero or negative while collapsing, hence abs; for example, -240 over a 300
     * px range gives 0.8 and selects the enabled-false branch. A range of zero yields NaN or
     * infinity. Like ratios between 0.79 and 0.80, that reaches the else branch and changes
     * nothing.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Invisible star logic
        Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange).let { scrollRatio ->
            when (scrollRatio) {
                in 0.80f..1f -> {
                    if (activity.binding.imageViewStar.isVisible) {
                        activity.binding.imageViewStar.scaleIn(
                            enabled = false,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle.scaleIn(
                            enabled = false,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle2.scaleIn(
                            enabled = false,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle3.scaleIn(
                            enabled = false,
                            duration = 250,
                            startDelay = 0
                        )
                    }
                    // The value of the when expression is discarded; each branch yields null only
                    // to complete the expression.
                    null
                }

                in .0f..0.79f -> {
                    if (!activity.binding.imageViewStar.isVisible) {
                        activity.binding.imageViewStar.scaleIn(
                            enabled = true,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle.scaleIn(
                            enabled = true,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle2.scaleIn(
                            enabled = true,
                            duration = 250,
                            startDelay = 0
                        )
                        activity.binding.animationParticle3.scaleIn(
                            enabled = true,
                            duration = 250,
                            startDelay = 0
                        )
                    }
                    null
                }

                else -> null

            }
        }
    }
}
