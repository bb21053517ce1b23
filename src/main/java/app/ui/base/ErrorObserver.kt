/*
 * Turns a view model's error stream into UI: type 0 treats the value as a message and toasts it,
 * any other type treats it as an ApiError and shows a dialog. The dialog comes from the CTA
 * layout, filled from the error payload, and its two buttons get link actions bound to the shown
 * dialog. Two error codes go to the premium error helper instead of this dialog.
 */
package app.ui.base

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.Observer
import app.account.OpenPrimaryLinkAction
import app.account.OpenSecondaryLinkAction
import app.account.SupportDialogs
import app.gradient.setClickAction
import app.ui.binding.CtaDialogBinding as DialogErrorBinding
import com.sytazo.app.R
import com.sytazo.app.models.services.ApiError
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ErrorObserver(val activity: BaseActivity<*, *>, val type: Int) :
    Observer<Any?> {
    /**
     * Both branches end in Unit, so onChanged returns Unit for every type; a value of the wrong
     * type throws ClassCastException.
     */
    override fun onChanged(t: Any?) = when (type) {
        0 -> activity.showToastIfNotEmpty(t as String?)
        else -> {
            // A null error shows nothing; codes 40312 and 40310 skip the dialog and go to
            // showPremiumError.
            val error = t as ApiError?
            if (error != null && error.code != 40312 && error.code != 40310) {
                val ctaDialogBinding = DialogErrorBinding.inflate(activity.layoutInflater, null, false)
                val builder = MaterialAlertDialogBuilder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog)
                builder.setView(ctaDialogBinding.root)
                // params is the same builder under another name.
                val params = builder
                params.setCancelable(true)
                // REJECT exists from API 30 (R); older devices get CONTEXT_CLICK.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ctaDialogBinding.root.performHapticFeedback(
                        HapticFeedbackConstants.REJECT
                    )
                } else {
                    ctaDialogBinding.root.performHapticFeedback(
                        HapticFeedbackConstants.CONTEXT_CLICK
                    )
                }
                val payload = error.payload
                // Without a payload the layout's defaults stay and the dialog remains cancelable.
                if (payload != null) {
                    if (!payload.cancelable) {
                        params.setCancelable(false)
                    }
                    if (payload.icon.isNullOrEmpty()) {
                        ctaDialogBinding.animationView.setAnimation(R.raw.lottie_generic_error)
                    } else {
                        // The URL doubles as Lottie's cache key, so a repeated icon can come from
                        // the cache.
                        ctaDialogBinding.animationView.setAnimationFromUrl(
                            payload.icon,
                            payload.icon
                        )
                    }
                    if (!payload.title.isNullOrEmpty()) {
                        ctaDialogBinding.titleText.text = payload.title
                        ctaDialogBinding.titleText.visibility = View.VISIBLE
                    }
                    if (!payload.description.isNullOrEmpty()) {
                        ctaDialogBinding.descriptionText.text = payload.description
                    }
                    if (!payload.primaryCta.isNullOrEmpty()) {
                        ctaDialogBinding.buttonCta1.text = payload.primaryCta
                    }

                    // The second button is made visible only when a secondary label is present.
                    if (!payload.secondaryCta.isNullOrEmpty()) {
                        ctaDialogBinding.buttonCta2.visibility = View.VISIBLE
                        ctaDialogBinding.buttonCta2.text = payload.secondaryCta
                    }
                }
                // The actions are attached after show() because they receive the AlertDialog it
                // returns.
                val finalAlert = builder.show()
                setClickAction(
                    ctaDialogBinding.buttonCta1,
                    OpenPrimaryLinkAction(error, activity, finalAlert)
                )
                setClickAction(
                    ctaDialogBinding.buttonCta2,
                    OpenSecondaryLinkAction(error, activity, finalAlert)
                )
            } else if (error != null) {
                SupportDialogs.DialogHelpers.showPremiumError(
                    activity,
                    error,
                    null
                )
            }
            Unit
        }
    }

}
