/*
 * Binds a view stub's inflated layout for one of two activities, chosen by mode. With 0 it binds
 * the timer layout into MainActivity, keeps weak references to its previous and next buttons, runs
 * allRefreshMapTask and sets a debounced click on the root. With any other mode it stores a
 * shimmer placeholder binding on MessengerActivity. A host whose type does not match the mode
 * makes the cast throw ClassCastException.
 */
package com.sytazo.app

import android.view.View
import android.view.ViewStub
import app.ui.base.BaseActivity
import app.ui.binding.ShimmerPlaceholderBinding
import app.ui.binding.TimerBinding
import com.sytazo.app.ui.messenger.MessengerActivity
import app.gradient.setHapticDebouncedClick
import java.lang.ref.WeakReference

/**
 * Binds an inflated view stub. The `mode` picks the target class:
 *
 *   0 → MainActivity
 *   otherwise → MessengerActivity
 */
internal class StubInflateListener(
    private val host: BaseActivity<*, *>,
    private val mode: Int,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        when (mode) {
            0 -> {
                val f = host as MainActivity
                val timerBinding = TimerBinding.bind(inflated)
                f.wizardLocalColorsUnlock = timerBinding
                if (timerBinding != null) {
                    // The button references are weak and are stored before allRefreshMapTask runs.
                    f.imageViewRef = WeakReference(timerBinding.prevBtn)
                    f.doubleImageViewRef = WeakReference(timerBinding.nextBtn)
                    f.allRefreshMapTask.run()
                }
                f.wizardLocalColorsUnlock?.root?.setHapticDebouncedClick(
                    MainActivity.PremiumOfferClick(f),
                )
            }
            else -> {
                val f = host as MessengerActivity
                f.temp = ShimmerPlaceholderBinding.bind(inflated)
            }
        }
    }
}
