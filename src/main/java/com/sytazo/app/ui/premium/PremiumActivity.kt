/*
 * Runs the premium screen. onCreate inflates the layout, lays out the collapsing toolbar and,
 * while the newcomer offer is active, shows an offer block with an icon title and a countdown. It
 * then wires the click handlers, which open bottom sheets, ask support for help or request a
 * Stripe link. It also observes the view model's LiveData, so the user, success, loader, link and
 * subscription outputs switch which views are shown and trigger animations. The star image wobbles
 * through a random animation that restarts itself: onPause stops it and onResume starts it again.
 * The countdown is kept in countdownTimer so onDestroy can cancel it.
 */
package com.sytazo.app.ui.premium

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import com.sytazo.app.MainActivity
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import app.ui.binding.PremiumScreenBinding
import app.util.DimensionUtils
import extensions.animateSetFive
import extensions.cancelSetFive
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import app.messenger.cells.SwitcherViewFactory
import offer.isNewcomerOfferActive
import offer.remainingOfferTime
import app.launcher.icons.AnimationEndListener
import app.launcher.icons.DarkMinutesTextFactory
import app.launcher.icons.LauncherIconSheet
import app.launcher.icons.PremiumCountDownTimer
import app.launcher.icons.StarVisibilityListener
import app.launcher.icons.ViewFactory
import app.util.hide
import app.util.setVisible
import app.util.show
import kotlin.random.Random

@RequiresViewModel(PremiumViewModel.ViewModel::class)
class PremiumActivity : BaseActivity<PremiumViewModel.ViewModel, ViewBinding>() {
    companion object Launcher {
        /**
         * Stores the caller's origin under the same extra key that onCreate reads to log the
         * screen view, so launches through this helper are attributed to that origin and not to
         * "deeplink".
         */
        fun createIntent(context: Context, from: String): Intent {
            val i = Intent(context, PremiumActivity::class.java)
            i.putExtra("com.sytazo.app.screen.from", from)
            return i
        }
    }
    var priceView: TextView? = null
    var timerTextView: TextView? = null
    var offerTextView: TextView? = null
    /**
     * Holds the newcomer countdown only while the offer block was set up; it stays null otherwise,
     * which the null-safe cancel in onDestroy relies on.
     */
    var countdownTimer: CountDownTimer? = null

    /** The switchers' current digit views, set by their view factories (app.launcher.icons). */
    lateinit var textViewHours: TextView
    lateinit var textViewMinutes: TextView
    lateinit var textViewSecondes: TextView

    /**
     * Inflates with no parent and attachToRoot false, so the returned binding's root is not yet
     * attached to any view.
     */
    override fun inflateBinding(): ViewBinding {
        return PremiumScreenBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_premium,
                null,
                false
            )
        )
    }
    /**
     * When this screen is the only activity in its task, for example opened straight from a link,
     * MainActivity is started in a fresh, cleared task so that going back lands in the app. In
     * every case this activity then finishes.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val i = Intent(this, MainActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // This cast is null-safe, while most later accesses cast binding directly to
        // PremiumScreenBinding.
        val b = binding as? PremiumScreenBinding

        // Leave room under the expanded title for the subtitle and its margins
        val height =  (b?.textViewSubtitle?.let { b.textViewSubtitle.measuredHeight } ?: 0) + resources.getDimension(R.dimen.margin_64).toInt() + resources.getDimension(R.dimen.margin_16).toInt()
        (binding as PremiumScreenBinding).collapsingToolbar.setExpandedTitleMarginBottom(height)

        // The offer title, pay label, digit switcher factories, offer container, top background
        // and countdown are set up only inside this branch.
        if (isNewcomerOfferActive()) {
            (binding as PremiumScreenBinding).textView105.apply {
                val plain = context.getString(R.string.newcomer_title)
                // Two trailing spaces are appended. The first separates the title from the icon
                // and the second is replaced by the icon span. For example, "Offer" (length 5)
                // becomes "Offer  " (length 7), and the span covers index 6 up to 7.
                val builder = SpannableStringBuilder("$plain  ")
                // The icon is made square with this pixel size so that the bounds set below give
                // the span a fixed size.
                val sizePx = DimensionUtils.toPixels(context.resources.getDimension(R.dimen.dp22))
                val icon = ContextCompat.getDrawable(context, R.drawable.ic_newcomer)
                icon?.setTint(context.getColor(R.color.interest_orange))
                icon?.setBounds(0, 0, sizePx, sizePx)
                val span = icon?.let {
                    // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29 (Q), so older
                    // devices fall back to baseline alignment.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER)
                    } else {
                        ImageSpan(it, DynamicDrawableSpan.ALIGN_BASELINE)
                    }
                }
                // If the drawable could not be loaded, span is null and the title is shown as
                // plain text with its trailing spaces.
                span?.let {
                    builder.setSpan(
                        it,
                        plain.length + 1,
                        plain.length + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The SPANNABLE buffer type keeps the image span in the text that the TextView
                // holds.
                setText(builder, TextView.BufferType.SPANNABLE)
            }

            (binding as PremiumScreenBinding).textViewButton.text = getString(R.string.newcomer_pay)
            (binding as? PremiumScreenBinding)?.timeHoursSwitcher?.setFactory(
                SwitcherViewFactory(
                    this, 1
                )
            )
            (binding as? PremiumScreenBinding)?.timeMinutesSwitcher?.setFactory(
                DarkMinutesTextFactory(
                    this, 0
                )
            )
            (binding as? PremiumScreenBinding)?.timeSecondsSwitcher?.setFactory(
                ViewFactory(
                    this, 1
                )
            )
            (binding as? PremiumScreenBinding)?.containerNewComer?.show()
            (binding as? PremiumScreenBinding)?.containerTop?.background = null
            (binding as? PremiumScreenBinding)?.containerTop?.setBackgroundColor(
                resources.getColor(
                    R.color.window_background,
                    null
                )
            )
            // The remaining offer time is handed to PremiumCountDownTimer together with this
            // activity, and the timer is started immediately.
            val time = remainingOfferTime()
            val timer = PremiumCountDownTimer(time,this)
            timer.start()
            // Kept so that onDestroy can stop the ticks once the activity is gone.
            countdownTimer = timer
        }
        (binding as PremiumScreenBinding).toolbar.setNavigationOnClickListener { onBackPressed() }
        (binding as PremiumScreenBinding).textViewPremiumAboutInfo.movementMethod =
            LinkMovementMethod.getInstance()
        (binding as PremiumScreenBinding).appBarLayout.addOnOffsetChangedListener(
            StarVisibilityListener(this)
        )

        (binding as PremiumScreenBinding).btnPremiumIcon.setDebouncedClick {
            // Each tap creates a new LauncherIconSheet instance, shown under the tag
            // "LauncherIconFragment".
            LauncherIconSheet()
                .show(supportFragmentManager, "LauncherIconFragment")
        }

        (binding as PremiumScreenBinding).buttonHelp.setDebouncedClick {
            (viewModel as PremiumViewModel.ViewModel).joinRoomWihMessage(
                getString(R.string.supportId),
                getString(R.string.premium_help_message)
            )
        }

        (binding as PremiumScreenBinding).containerNewComer.setDebouncedClick {

            // The preferences object is fetched on every tap, but it is only written below when a
            // sheet is actually shown.
            val sharedPref = (viewModel as PremiumViewModel.ViewModel).environment.sharedPrefType()
            // The tag lookup prevents a second offer sheet from stacking on top of one that is
            // already showing. Because of it, the last-shown time is recorded only for a sheet
            // that really opens.
            if (supportFragmentManager.findFragmentByTag("NewcomerFragment") == null) {

                // "premium" is passed as the origin of the offer sheet.
                NewcomerOfferSheet.Factory.create(from = "premium")
                    .show(supportFragmentManager, "NewcomerFragment")
                // Records that the newcomer offer was shown, right after the sheet is shown.
                sharedPref.setLastNewcomerOfferShown()
            }
        }

        (binding as PremiumScreenBinding).buttonManageAccount.setHapticDebouncedClick {
            // The loader is shown before the request. The showModalLoader observer later sets its
            // state from the view model, and the stripeLink observer opens the returned URL.
            showLoader(true)
            (viewModel as PremiumViewModel.ViewModel).inputs.getStripeLink()
        }
        (binding as PremiumScreenBinding).textViewButton.setHapticDebouncedClick {

                // "premium" is passed as the origin of the payment options sheet, which is shown
                // under its tag.
                PremiumOptionsFragment.Launcher.newInstance("premium")
                    .show(supportFragmentManager, "PremiumPaymentShit")
        }
        (binding as PremiumScreenBinding).textViewPremiumSubscribed.movementMethod =
            LinkMovementMethod.getInstance()
        (binding as PremiumScreenBinding).textViewPremiumInfo.movementMethod =
            LinkMovementMethod.getInstance()
        (viewModel as PremiumViewModel.ViewModel).currentUserLiveData?.observe(this, { user ->
            if (user.isPremium) {
                (binding as PremiumScreenBinding).buttonToPremium.hide()
                (binding as PremiumScreenBinding).buttonHelp.hide()
                (binding as PremiumScreenBinding).textViewSubtitle.text = getString(R.string.premium_subtitle_subscribed)
                (binding as PremiumScreenBinding).textViewPremiumSubscribed.show()
                (binding as PremiumScreenBinding).textViewPremiumInfo.hide()
                (binding as PremiumScreenBinding).textViewPromotion.hide()
            } else {
                (binding as PremiumScreenBinding).buttonToPremium.show()
                (binding as PremiumScreenBinding).buttonHelp.show()
                (binding as PremiumScreenBinding).textViewPremiumSubscribed.hide()
                (binding as PremiumScreenBinding).textViewPremiumInfo.show()
            }

        })
        (viewModel as PremiumViewModel.ViewModel).outputs.success().observe(this,{success ->

            if ((binding as? PremiumScreenBinding)?.containerNewComer?.visibility == View.VISIBLE) {
                (binding as? PremiumScreenBinding)?.containerNewComer?.hide()
                (binding as? PremiumScreenBinding)?.containerTop?.background =
                    resources.getDrawable(R.drawable.shape_radius__top_8, null)
            }

            (binding as PremiumScreenBinding).animationSuccess1.show()
            (binding as PremiumScreenBinding).animationSuccess2.show()
            (binding as PremiumScreenBinding).animationSuccess1.playAnimation()
            (binding as PremiumScreenBinding).animationSuccess2.playAnimation()

            (binding as PremiumScreenBinding).animationSuccess2.addAnimatorListener(AnimationEndListener(this))
        })
        (viewModel as PremiumViewModel.ViewModel).outputs.showModalLoader()
            .observe(this, { isLoading ->
                showLoader(isLoading)
            })
        (viewModel as PremiumViewModel.ViewModel).outputs.stripeLink()
            .observe(this, { url ->
                openLink(url)
            })
        (viewModel as PremiumViewModel.ViewModel).outputs.subscriptionLatest()
            .observe(this, { sub ->
                if (sub.isProviderStripe && sub.isActive) {
                    (binding as PremiumScreenBinding).buttonToPremium.hide()
                    (binding as PremiumScreenBinding).buttonManageAccount.show()
                }
            })

        (binding as PremiumScreenBinding).containerUnlimited.setVisible((viewModel as PremiumViewModel.ViewModel).environment.premiumConfig().isPremiumEnabled() || (viewModel as PremiumViewModel.ViewModel).currentUser?.isPremium == true)

        // The key is present only when the launching intent set it, as createIntent does. Any
        // other launch is logged with "deeplink" as its origin.
        if (intent.extras != null && intent.extras!!.containsKey("com.sytazo.app.screen.from")) {
            (viewModel as PremiumViewModel.ViewModel).environment.analytics()
                .logScreen("premium", intent.extras?.getString("com.sytazo.app.screen.from"))
        } else {
            (viewModel as PremiumViewModel.ViewModel).environment.analytics()
                .logScreen(context = "premium", from = "deeplink")
        }
        // The first wobble is posted 350 ms later on the main thread. onResume also calls
        // startLogoAnimation, and both calls drive the same star view.
        Handler(Looper.getMainLooper()).postDelayed({
            startLogoAnimation()
        }, 350L)

    }

    override fun onDestroy() {
        // Safe-call because the timer exists only when the offer branch ran.
        countdownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Cancelling the star's ViewPropertyAnimator skips its end action, which breaks the
     * self-restarting wobble loop until onResume starts it again. The quatroGrade animation is
     * stopped here as well.
     */
    override fun onPause() {
        super.onPause()

        (binding as PremiumScreenBinding).imageViewStar.clearAnimation()
        (binding as PremiumScreenBinding).imageViewStar.animate().cancel()
        (binding as PremiumScreenBinding).quatroGrade.cancelSetFive()
    }

    override fun onResume() {
        super.onResume()

        // Restarts the wobble that onPause stopped, and restarts the quatroGrade animation.
        startLogoAnimation()
        (binding as? PremiumScreenBinding)?.quatroGrade?.animateSetFive()
    }

    /**
     * Each run picks fresh random angles and a random duration, then sets its own restart as the
     * end action, so the star keeps moving until cancelled. Every animate() call on the same view
     * returns that view's single ViewPropertyAnimator, so the separate statements below configure
     * one animation.
     */
    fun startLogoAnimation() {
        // The default Random companion object is used, so no seed is set.
        val generator = Random
        // nextFloat is in [0, 1), so this gives degrees in [-6, 6). For example, 0.75 gives 0.75 ×
        // 12 − 6 = 3.0. This value is applied to rotationX.
        val rotationStartXY = generator.nextFloat().times(12f) - 6f
        // Gives degrees in [-5, 5); for example, 0.2 gives −3.0. This value goes to the in-plane
        // rotation.
        val rotationStartYX = generator.nextFloat().times(10f) - 5f
        // Gives degrees in [-6, 6), applied to rotationY. The duration is drawn from nextLong(250,
        // 1000), which means 250 to 999 ms.
        val rotationStartZ = generator.nextFloat().times(12f) - 6f

        (binding as PremiumScreenBinding).imageViewStar.animate().rotationY(rotationStartZ)
        (binding as PremiumScreenBinding).imageViewStar.animate().rotationX(rotationStartXY)
        (binding as PremiumScreenBinding).imageViewStar.animate().rotation(rotationStartYX)
        (binding as PremiumScreenBinding).imageViewStar.animate()
            .setDuration(generator.nextLong(250, 1000))
        // Keep wobbling the star with a new random rotation after each run
        (binding as PremiumScreenBinding).imageViewStar.animate()
            .withEndAction { startLogoAnimation() }
        (binding as PremiumScreenBinding).imageViewStar.animate().start()
    }
}
