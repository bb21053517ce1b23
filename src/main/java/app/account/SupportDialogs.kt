package app.account

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.services.BillingManager
import app.di.AppComponent
import app.gradient.GradientAnimations
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import app.ui.binding.PaywallBinding
import app.ui.binding.PremiumErrorBinding
import holder.ComponentHolder as ViewUtils
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.sytazo.app.R
import com.sytazo.app.libs.utils.UrlOpener
import com.sytazo.app.models.services.ApiError
import com.sytazo.app.ui.premium.PremiumActivity
import java.net.URLEncoder
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * Holds the bottom sheet shown by showSupportUs so it stays reachable after that call returns.
 */
object SupportDialogs {

    /**
     * Overwritten on every showSupportUs call, so it refers only to the most recent sheet's views.
     */
    @JvmField
    var supportBinding: PaywallBinding? = null

    /**
     * Replaced on every showSupportUs call; an earlier sheet is not dismissed here.
     */
    @JvmField
    var supportDialog: BottomSheetDialog? = null

    object DialogHelpers {

        // Opens the link and shows an error snackbar if that fails.
        fun openLink(url: String, activity: Activity) {
            // Any exception from parsing or opening is caught, so a bad link only produces a
            // snackbar.
            try {
                val uri = Uri.parse(url)
                UrlOpener.openUrl(uri, activity)
            } catch (_: Exception) {
                val snackbar = activity.run {
                    val message = activity.getString(R.string.error_generic)
                    // The snackbar is anchored to the activity's content view, so it needs an
                    // activity whose layout is set.
                    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                        .apply {
                            (view.findViewById<TextView>(
                                R.id.snackbar_text
                            )).maxLines = 5
                        }
                }
                snackbar.show()
            }
        }

        // Rotates the icon by a small random amount.
        fun wobbleView(errorBinding: PremiumErrorBinding) {
            // Each tilt is chosen fresh per cycle: X and Y within -6 to 6 degrees, Z within -5 to
            // 5. For example, 0.75 gives 0.75 * 12 - 6 = 3 degrees.
            val rx = Random.nextFloat() * 12f - 6f   // rotationX
            val rz = Random.nextFloat() * 10f - 5f   // rotation (z)
            val ry = Random.nextFloat() * 12f - 6f   // rotationY
            val view = errorBinding.iconImage

            // Each cycle lasts 250 to 999 ms, because the upper bound of nextLong is exclusive.
            view.animate()
                .rotationY(ry)
                .rotationX(rx)
                .rotation(rz)
                .setDuration(
                    Random.nextLong(
                        (250).toLong(),
                        (1000).toLong(),
                    )
                )
                .withEndAction {
                    // This restarts the animation when it ends, so the wobble loops until the
                    // animation is cancelled on dismiss.
                    wobbleView(errorBinding)
                }
                .start()
        }

        /**
         * Text priority runs from default, to pro text, to backend payload, to source. A known
         * source therefore replaces any payload subtitle and analytics type.
         */
        fun showPremiumError(
            activity: Activity,
            errorBe: ApiError?,
            source: String?
        ) {
            // Inflate + bind the custom dialog view
            val errorBinding = run {
                val inflater = activity.layoutInflater
                PremiumErrorBinding.bind(
                    inflater.inflate(R.layout.dialog_error_premium, null, false)
                )
            }

            val builder = MaterialAlertDialogBuilder(
                activity,
                R.style.ThemeOverlay_App_MaterialAlertDialog
            ).apply {
                setView(errorBinding.root)
                setCancelable(true)
            }

            // Stays "error_be" when there is no payload errorType and no source.
            var analyticsType = "error_be"

            errorBinding.apply {
                // Haptic feedback
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    root.performHapticFeedback(HapticFeedbackConstants.REJECT)
                } else {
                    root.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }

                // The user counts as pro only when isPro is exactly true; a null user or a null
                // flag counts as not pro.
                val isPro: Boolean =
                    (ViewUtils.component as AppComponent).getComponentGraph().userManager().currentUser?.isPro == true
                val titleText = this.titleText
                val subtitleText = this.subtitleText
                val buttonView = button

                if (isPro) {
                    titleText.text = activity.getString(R.string.premium_pro_go)
                    subtitleText.text = activity.getString(R.string.premium_subtitle_pro)
                    buttonView.text = activity.getString(R.string.premium_button_pro)

                    Glide.with(activity)
                        .load(R.drawable.ic_pro)
                        .into(iconImage)
                }

                // Apply BE payload overrides if present
                errorBe?.payload?.let { payload ->
                    if (!payload.title.isNullOrEmpty()) {
                        // Empty or null payload fields keep the text already set, so the defaults
                        // show through.
                        titleText.text = payload.title
                    }
                    if (!payload.description.isNullOrEmpty()) {
                        subtitleText.text = payload.description
                    }
                    if (!payload.primaryCta.isNullOrEmpty()) {
                        buttonView.text = payload.primaryCta
                    }
                    if (!payload.errorType.isNullOrEmpty()) {
                        payload.errorType?.let { analyticsType = it }
                    }
                }

                // Source-specific overrides
                source?.let { src ->
                    when (src) {
                        "parity" -> {
                            // Only the subtitle changes per source; the title and button keep
                            // their earlier values.
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_parity)
                            analyticsType = "event_create_gender"
                        }
                        "fees" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_participation_fee)
                            analyticsType = "event_create"
                        }
                        "participant_max" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_participant_max)
                            analyticsType = "event_create"
                        }
                        "pro_filter" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_pro_filter)
                            analyticsType = "filter"
                        }
                        "sponsored_hide" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_hide_sponsored)
                            analyticsType = "sponsored"
                        }
                        "interested_full" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_interest_full)
                            analyticsType = "activity"
                        }
                        "profile_link" -> {
                            subtitleText.text =
                                activity.getString(R.string.premium_dialog_title_profile_link)
                            analyticsType = "profile"
                        }
                        "community_max_reached" -> {
                            subtitleText.text =
                                activity.getString(R.string.community_bottomsheet_block)
                            analyticsType = "community"
                        }
                        else -> {
                            // An unknown source resets the type to "error_be", which discards any
                            // errorType from the payload.
                            subtitleText.text =
                                activity.getString(R.string.premium_subtitle)
                            analyticsType = "error_be"
                        }
                    }
                }

                // Subtle wobble animation
                wobbleView(this)
            }

            // Analytics: record which error modal is shown
            (ViewUtils.component as AppComponent).getComponentGraph().analytics()
                .logEvent("premium_error", analyticsType)

            // Analytics type handed to the button action
            val analyticsStr = analyticsType

            // The dialog must exist before the button action is built, because the action
            // dismisses this exact instance.
            val dialog = builder.show()

            errorBinding.button.setClickAction(
                PremiumErrorButtonAction(
                    errorBe,
                    activity,
                    analyticsStr,
                    dialog
                )
            )
            // The dismiss listener stops the wobble loop, which would otherwise restart itself
            // forever.
            dialog.setOnDismissListener(DismissAnimationCanceler(errorBinding))
        }

        private class PremiumErrorButtonAction(
            private val errorBe: ApiError?,
            private val activity: Activity,
            private val finalAnalyticsType: String,
            private val dialog: AlertDialog
        ) :
            (View) -> Unit {

            override fun invoke(it: View) {
                val appComponent = ViewUtils.component as AppComponent

                // A non-empty backend link takes priority over the pro and non-pro flows.
                errorBe?.payload?.primaryCtaLink?.takeIf { it.isNotEmpty() }?.let { link ->
                    openLink(link, activity)
                } ?: run {
                    val currentUser = appComponent.getComponentGraph().userManager().currentUser
                    when {
                        currentUser != null && currentUser.isPro == true -> {
                            val proPaymentUrl =
                                if (currentUser.email.isNullOrEmpty()) {
                                    activity.getString(
                                        R.string.paiement_method_pros_link_withoutEmail
                                    ).format(currentUser.id)
                                } else {
                                    val encodedEmail =
                                        URLEncoder.encode(
                                            currentUser.email,
                                            Charsets.UTF_8.name()
                                        )
                                    activity.getString(R.string.paiement_method_pros_link)
                                        .format(currentUser.id, encodedEmail)
                                }
                            openLink(proPaymentUrl, activity)
                        }
                        else -> {
                            // Non-pro users and users with no current user go to the premium
                            // screen, tagged with the analytics type.
                            activity.startActivity(
                                PremiumActivity.Launcher.createIntent(
                                    activity,
                                    finalAnalyticsType
                                )
                            )
                        }
                    }
                }

                // Runs in every branch, including after a failed link open.
                dialog.dismiss()
            }
        }


        fun showSupportUs(
            activity: FragmentActivity,
            source: String?,
            products: MutableList<ProductDetails>?,
            service: BillingManager
        ) {
            (ViewUtils.component as AppComponent)
                .getComponentGraph()
                .preferences()
                .setLastShowSupportUs(Date().time)

            (ViewUtils.component as AppComponent)
                .getComponentGraph()
                .analytics()
                .logSupportUsShown(source)

            // Dialog + binding
            supportDialog = BottomSheetDialog(activity)

            // Each call inflates a new layout and replaces the shared binding.
            supportBinding = run {
                val inflater = activity.layoutInflater
                PaywallBinding
                    .bind(inflater.inflate(R.layout.bottomsheet_support_us, null, false))
            }

            supportDialog?.apply {
                setContentView(supportBinding!!.getRoot())
                setCancelable(true)
                // Dismissing the sheet stops the gradient animation started just below.
                setOnDismissListener { GradientAnimations.finishAnimate() }
            }

            // Holds the product chosen by the chips. It starts unset and stays unset if
            // "support_3" is not among the products.
            val selectedProduct = Ref.ObjectRef<ProductDetails>()

            supportBinding?.let { binding ->
                // Gradient animation
                binding.quatroGradeView?.let {
                    GradientAnimations.animateSetFive(it)
                }

                val chip20 = binding.chip20
                val chip10 = binding.chip10
                val chip5 = binding.chip5
                val chip3 = binding.chip3

                // Product setup & click listeners
                products?.let {
                    for (product in it) {
                        // The chip labelled 5 shows the "support_6" product. Unknown ids are
                        // ignored, and their chips keep their layout text.
                        when(product.productId) {
                            "support_20" -> chip20.text =
                                product.oneTimePurchaseOfferDetails?.formattedPrice
                            "support_10" -> chip10.text =
                                product.oneTimePurchaseOfferDetails?.formattedPrice
                            "support_6" -> chip5.text =
                                product.oneTimePurchaseOfferDetails?.formattedPrice
                            "support_3" -> {
                                chip3.text =
                                    product.oneTimePurchaseOfferDetails?.formattedPrice
                                // "support_3" is the preselected default product.
                                selectedProduct.element = product
                            }
                        }
                    }
                }

                // Every chip listener shares selectedProduct, so the last tapped chip decides what
                // the pay button buys.
                chip20.setClickAction(Support20ChipListener(binding, selectedProduct, products))

                chip10.setClickAction(Support10ChipListener(binding, selectedProduct, products))
                chip5.setClickAction(Support6ChipListener(binding, selectedProduct, products))
                chip3.setClickAction(SupportProductLambda(binding, selectedProduct, products))

                val purchaseButton = binding.buttonPay
                purchaseButton.setClickAction(PurchaseLambda(binding, selectedProduct, service, activity))

                binding.premiumCard?.setHapticDebouncedClick(OpenPremiumLambda(activity))
                binding.laterButton?.setHapticDebouncedClick(DismissDialogLambda)
            }

            supportDialog?.show()
        }
    }

}
