/*
 * Bottom sheet for a newcomer premium offer that shows a live countdown and the user's promo code,
 * and offers several ways into the premium screens. create() stores the origin screen in the
 * arguments. onCreateView inflates the binding, gets the PremiumViewModel from the application's
 * factory and reports a screen view with that origin. onViewCreated then wires the clicks, starts
 * the countdown and subscribes to the view model, whose success output dismisses the sheet. The
 * countdown timer and gradient animation started in onViewCreated are cancelled in onDestroy.
 */
package com.sytazo.app.ui.premium

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseBottomSheet
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import app.ui.binding.PremiumBinding3
import app.gradient.GradientAnimations
import app.gradient.observeOnce
import app.gradient.openInCustomTab
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import offer.isNewcomerOfferActive
import offer.remainingOfferTime
import app.util.ViewBindings
import app.util.hide

class NewcomerOfferSheet : BaseBottomSheet() {

    /**
     * Held so onDestroy can cancel it; it stays null when the offer is not active.
     */
    private var countdownTimer: CountDownTimer? = null

    private var binding: PremiumBinding3? = null
    private var viewModel: PremiumViewModel.ViewModel? = null
    private var titleLabel: TextView? = null
    private var subtitleLabel: TextView? = null
    private var headerText: TextView? = null

    /** The switchers' current digit views, set by their view factories (app.launcher.icons). */
    lateinit var textViewHours: TextView
    lateinit var textViewMinutes: TextView
    lateinit var textViewSecondes: TextView

    /**
     * Builds the dialog through BaseBottomSheet.createDialog rather than the superclass
     * onCreateDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.createDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment attaches the returned
        // root itself.
        binding = PremiumBinding3.bind(inflater.inflate(R.layout.bottomsheet_newcomer, container, false))
        // The view model is scoped to this sheet and built by the application's factory, so the
        // host activity's application must be a CkApplication.
        this.viewModel = (activity?.application as CkApplication).viewModelFactory.let {
            ViewModelProvider(this, it).get(PremiumViewModel.ViewModel::class.java)
        }

        // Reads the origin written by create(); when arguments exist but lack the key, the default
        // "" is still passed to triggerScreenView, while null arguments skip the call.
        arguments?.getString("com.sytazo.app.screen.from", "")?.let { screenId ->
            viewModel?.inputs?.triggerScreenView(screenId)
        }
        return binding?.root
    }

    /**
     * Cancels the ticking timer and the gradient loop before the fragment goes away, so neither
     * keeps updating the views.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        binding?.quatroGrade?.let { GradientAnimations.cancelSetFive(it) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            GradientAnimations.animateSetFive(binding.quatroGrade)

            // Each switcher needs a factory for the TextViews it flips between before the timer
            // can call setText on it.
            binding.textviewTimeHours.setFactory { TextView(requireContext()) }
            binding.textviewTimeMinutes.setFactory { TextView(requireContext()) }
            binding.textviewTimeSeconds.setFactory { TextView(requireContext()) }

            // Shows the payment options as a child fragment of this sheet, tagged with the
            // newcomer_offer trigger.
            binding.buttonPay.setClickAction {
                PremiumOptionsFragment.Launcher.newInstance(triggerId = "newcomer_offer").show(childFragmentManager, "PremiumPaymentShit")
            }

            binding.linearLayout11.setHapticDebouncedClick {
                startActivity(PremiumActivity.Launcher.createIntent(requireContext(), "newcomer_offer"))
            }

            binding.imageViewSeePerk.setHapticDebouncedClick {
                openPremiumOrDismiss()
            }

            binding.textView102.setHapticDebouncedClick {
                openPremiumOrDismiss()
            }

            binding.linearLayout11.setHapticDebouncedClick {
                openPremiumOrDismiss()
            }

            // Opens the help page in a custom tab; if that throws, a generic error toast is shown
            // instead.
            binding.buttonHelp.setDebouncedClick {
                activity?.let { activity ->
                    try {
                        val url = "https://helpdesk.example/help/newcomer-pack/"
                        activity.openInCustomTab(url.toUri())
                    } catch (e: Exception) {
                        Toast.makeText(activity, activity.getString(R.string.error_generic), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Copy promo code to clipboard
            binding.textViewPromoCode.setHapticDebouncedClick {
                // Copies the value of the user's newcomer_offer_code flag, labelled with the promo
                // code string resource.
                ViewBindings.copyToClipboard(requireContext(), getString(R.string.newcomer_promo_code), viewModel?.currentUser?.flags?.get("newcomer_offer_code").toString())
                Toast.makeText(requireContext(), getString(R.string.newcomer_promo_code_copied), Toast.LENGTH_SHORT).show()
            }

            // Handle countdown timer
            if (isNewcomerOfferActive()) {
                val initialTimeInMillis = remainingOfferTime()
                countdownTimer = NewcomerCountdownTimer(initialTimeInMillis, binding).start()
            } else {
                // No countdown necessary - offer is not active
                binding.containerTimer.hide()
            }
        }

        // Observing with the sheet as lifecycle owner removes the observer when the sheet is
        // destroyed.
        with(viewModel?.outputs) {
            this?.success()?.observe(this@NewcomerOfferSheet) { dismiss() }
        }

        // Fills the promo code text from the newcomer_offer_code flag of the observed user.
        viewModel?.currentUserLiveData?.observeOnce(this) {
            // Set promo code
            binding?.let { binding ->
                binding.textViewPromoCode.text = it?.flags?.get("newcomer_offer_code").toString()
            }
        }
    }

    /**
     * When the sheet already sits on PremiumActivity it only dismisses, so no second copy is
     * stacked; otherwise it launches the activity with the newcomer_offer tag and then dismisses.
     */
    private fun openPremiumOrDismiss() {
        when (activity) {
            is PremiumActivity -> dismiss()
            else -> {
                startActivity(
                    PremiumActivity.Launcher.createIntent(
                        requireContext(),
                        "newcomer_offer"
                    )
                )
                dismiss()
            }
        }
    }

    /**
     * The construction path that sets the origin argument; a sheet built directly has null
     * arguments and reports no screen view.
     */
    companion object Factory {
        @JvmStatic
        fun create(
            from: String
        ): NewcomerOfferSheet {
            val sheet = NewcomerOfferSheet()
            val bundle = Bundle()
            bundle.putString("com.sytazo.app.screen.from", from)
            sheet.arguments = bundle
            return sheet
        }
    }

    /**
     * Counts down from initialTime with one tick per second and writes hours, minutes and seconds
     * into the binding's three switchers.
     */
    private class NewcomerCountdownTimer constructor(
        initialTime: Long,
        private val binding: PremiumBinding3
    ) : CountDownTimer(initialTime, 1000L)  {

        /**
         * Millisecond sizes as Int; the largest, a day, is 86,400,000 and fits in Int.
         */
        private val MINUTE_IN_MILLIS = 60 * 1000
        private val HOUR_IN_MILLIS = 60 *  MINUTE_IN_MILLIS
        private val DAY_IN_MILLIS = 24 *  HOUR_IN_MILLIS

        /**
         * -1 matches no real value, so the first tick always writes hours and minutes.
         */
        private var lastHoursShown = -1L
        private var lastMinutesShown = -1L

        /**
         * Pins all fields to 00 when the countdown ends, since the last tick may still have shown
         * a nonzero second.
         */
        override fun onFinish() {
            with(binding) {
                textviewTimeHours.setText("00")
                textviewTimeMinutes.setText("00")
                textviewTimeSeconds.setText("00")
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 90,061,000 ms gives 1 day, then 1 hour, 1 minute and 1 second; the day is
            // folded into the hours, so the display reads 25:01:01.
            val days = millisUntilFinished / DAY_IN_MILLIS
            var leftOver = millisUntilFinished % DAY_IN_MILLIS

            var hours = leftOver / HOUR_IN_MILLIS
            leftOver %= HOUR_IN_MILLIS

            val minutes = leftOver / MINUTE_IN_MILLIS
            leftOver %= MINUTE_IN_MILLIS

            val seconds = leftOver / 1000

            // Days are not shown on their own, so hours can exceed 24 and then print without
            // padding.
            if (days >= 1) {
                hours += (days * 24)
            }

            with(binding) {
                // Hours and minutes are written only when they change, so their switchers don't
                // refresh every second; seconds are written on each tick.
                if (lastHoursShown != hours) {
                    if (hours < 10) textviewTimeHours.setText("0$hours") else textviewTimeHours.setText("$hours")
                }

                if (lastMinutesShown != minutes) {
                    if (minutes < 10) textviewTimeMinutes.setText("0$minutes") else textviewTimeMinutes.setText("$minutes")
                }

                lastHoursShown = hours
                lastMinutesShown = minutes

                if (seconds < 10) textviewTimeSeconds.setText("0$seconds") else textviewTimeSeconds.setText("$seconds")
            }
        }
    }
}
