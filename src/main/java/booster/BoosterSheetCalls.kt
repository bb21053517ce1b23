/*
 * Extension functions that let the booster sheets call loader, billing, premium and animation code
 * under their own names. Apart from showLoader, each one just forwards to another call.
 */
package booster

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.loader.LoaderFragment
import app.services.BillingManager
import app.ui.base.BaseBottomSheet
import com.android.billingclient.api.ProductDetails
import com.sytazo.app.libs.utils.scaleIn as libsScaleIn
import com.sytazo.app.ui.premium.PremiumActivity
import com.sytazo.app.ui.premium.PremiumOptionsFragment

/*
 * The calls the booster sheets make under names the app has otherwise.
 */

/** Shows the loader over the sheet while [show] is true (one loader at a time), hides it otherwise. */
fun BaseBottomSheet.showLoader(show: Boolean?) {
    // The loader is found by its tag in the sheet's child fragment manager, so the lookup and the
    // show must use the same tag.
    val shown = childFragmentManager.findFragmentByTag("LoaderFragment") as LoaderFragment?
    if (show == true) {
        // Showing only when none is found keeps repeated true calls from stacking loaders.
        if (shown == null) LoaderFragment().show(childFragmentManager, "LoaderFragment")
    } else {
        // A null or false show hides the loader. dismissAllowingStateLoss also works after the
        // state is saved, and nothing happens when no loader is shown.
        shown?.dismissAllowingStateLoss()
    }
}

/** The last-minute sheet's name for [showLoader]. */
fun BaseBottomSheet.showLoading(show: Boolean?) = showLoader(show)

/** Starts the store purchase of a booster for the event [eventId]. */
fun BillingManager.launchPurchase(activity: FragmentActivity, product: ProductDetails, eventId: String) =
    launchBillingFlowWithEventId(activity, product, eventId)

/** The premium options picker, opened from the screen [screenType]. */
fun PremiumOptionsFragment.Companion.newInstance(screenType: String): PremiumOptionsFragment =
    PremiumOptionsFragment.Launcher.newInstance(from = screenType)

/** The premium screen, opened from the screen [screenType]. */
fun PremiumActivity.Launcher.createIntent(context: Context, screenType: String): Intent =
    createIntent(context, from = screenType)

/** The reveal animation with its delay named as the booster sheet names it. */
fun View.scaleIn(shouldScaleIn: Boolean, duration: Int, delay: Int) = libsScaleIn(shouldScaleIn, duration, delay)
