/*
 * Gives the account screens short local names for members defined elsewhere. A typealias and a
 * property forward to SupportDialogs, extensions on Analytics report the rating dialog's three
 * choices, and binding extensions rename views. Each name forwards without adding logic, except
 * openLink, which turns a null url into no call at all.
 */
package app.account

import analytics.Analytics
import com.google.android.material.bottomsheet.BottomSheetDialog

/* The short names this package's actions use for the app's own members. */

/** The support and premium dialog helpers, as the screens import them from app.account. */
typealias DialogHelpers = SupportDialogs.DialogHelpers

/** The support sheet that is showing (or was shown last), as the sheet's "later" action reads it. */
val supportDialog: BottomSheetDialog?
    get() = SupportDialogs.supportDialog

/** The rating dialog's "not now": reported as dismissed. */
fun Analytics.V() = trackAppRatingDismissed()

/** The rating dialog's "never": reported as never to be shown again. */
fun Analytics.N() = trackAppRatingNeverShown()

/** The rating dialog's "rate": reported as completed once the store opened. */
fun Analytics.F() = trackAppRatingCompleted()

/** The promo sheet's code text. */
val app.ui.binding.PromoCodeBinding.promoCodeTextView get() = textViewPromoCode

/** The request-message sheet's input. */
val app.ui.binding.RequestMessageBinding.messageInput get() = editTextMessage

/** The birthday screen's binding, as the loading actions read it from their owner. */
val DatePickerHelper.binding get() = callbacks

/** Opens an error's call-to-action link, which the server may leave out: nothing to open then. */
fun SupportDialogs.DialogHelpers.openLink(url: String?, activity: android.app.Activity) {
    // Inside the check url is smart-cast to String, so the inner call receives a non-null value.
    if (url != null) openLink(url, activity)
}

/**
 * The birthday screen's holder, as its save chain's error action names it: the one whose binding holds
 * the loader (SetHostClickAction hands its DatePickerHelper to HideLoadingOnError as this type).
 */
typealias MelteLinInputs = DatePickerHelper

/** Leaves the screen (the back action of the interests screens). */
fun interests.InterestResources.navigateBack(activity: android.app.Activity) = activity.finish()
