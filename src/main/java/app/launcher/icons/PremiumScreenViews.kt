/*
 * Lets code that holds the premium screen's binding only as a ViewBinding reach the star image,
 * the particle and success Lottie animations and the hour, minute and second switchers. Each
 * getter casts the receiver to PremiumScreenBinding and returns that field, so it works only on a
 * binding of that type and throws ClassCastException on any other.
 */
package app.launcher.icons

import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.viewbinding.ViewBinding
import app.ui.binding.PremiumScreenBinding
import com.airbnb.lottie.LottieAnimationView

/*
 * PremiumActivity keeps its binding as a plain ViewBinding (it is always a PremiumScreenBinding):
 * the views its listeners and timer reach through activity.binding.
 */
internal val ViewBinding.imageViewStar: ImageView
    get() = (this as PremiumScreenBinding).imageViewStar

/**
 * The three particle animations are separate views read the same way, and no getter creates or
 * caches anything.
 */
internal val ViewBinding.animationParticle: LottieAnimationView
    get() = (this as PremiumScreenBinding).animationParticle

internal val ViewBinding.animationParticle2: LottieAnimationView
    get() = (this as PremiumScreenBinding).animationParticle2

internal val ViewBinding.animationParticle3: LottieAnimationView
    get() = (this as PremiumScreenBinding).animationParticle3

internal val ViewBinding.animationSuccess1: LottieAnimationView
    get() = (this as PremiumScreenBinding).animationSuccess1

internal val ViewBinding.animationSuccess2: LottieAnimationView
    get() = (this as PremiumScreenBinding).animationSuccess2

/**
 * Hours, minutes and seconds each have their own TextSwitcher, so a caller sets each unit
 * separately.
 */
internal val ViewBinding.timeHoursSwitcher: TextSwitcher
    get() = (this as PremiumScreenBinding).timeHoursSwitcher

internal val ViewBinding.timeMinutesSwitcher: TextSwitcher
    get() = (this as PremiumScreenBinding).timeMinutesSwitcher

internal val ViewBinding.timeSecondsSwitcher: TextSwitcher
    get() = (this as PremiumScreenBinding).timeSecondsSwitcher
