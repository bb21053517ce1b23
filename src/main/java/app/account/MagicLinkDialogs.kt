/*
 * Shows the bottom sheets of the magic-link sign-in and e-mail verification flows and keeps them
 * in static fields, so a caller can call the same method again with new flags and have the open
 * sheet change state. showMagicLinkDialog and showEmailLinkDialog each switch one e-mail sheet
 * between input, sent and failed, and hand the typed address to an EmailCallback.
 * showPendingDialog shows waiting, failure or success while a link is checked.
 * MagicLinkDialogs.email carries the last address from one call to the next. The two e-mail sheets
 * each run a 30-second CountDownTimer that keeps resend locked.
 */
package app.account

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.gradient.setClickAction
import app.gradient.setHapticDebouncedClick
import logging.Logger
import app.ui.binding.EmailVerificationBinding
import app.ui.binding.EmailVerifyBinding
import app.ui.binding.LoaderDialogBinding
import app.util.invisible
import app.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R

/**
 * Holds the dialogs' bindings and sheets in process-wide state, so each sheet is built on the
 * first call and then reused. Later calls only switch its visible state. The sheets keep the
 * Activity they were first built with, until a call from a new Activity rebuilds them.
 */
class MagicLinkDialogs {

  /**
   * Holds the state shared by all three builders in DialogOpener. These fields are static and
   * outlive the Activity a sheet was built for, so each builder checks the stored sheet's owner
   * before reusing it, and a call from another Activity rebuilds that sheet and its binding.
   */
  companion object {
    /**
     * Stays null until the first showPendingDialog call; as a plain static field it can be read or
     * dismissed from outside this class.
     */
    @JvmField
    var pendingSheet: BottomSheetDialog? = null

    private var pendingBinding: LoaderDialogBinding? = null
    /**
     * Holds the binding of showEmailLinkDialog's sheet. It is replaced together with
     * magicEmailSheet, so the two always refer to the same inflated layout.
     */
    internal var magicEmailBinding: EmailVerifyBinding? = null
    private var magicEmailSheet: BottomSheetDialog? = null

    /**
     * Holds the binding of showMagicLinkDialog's sheet. The timer's callbacks and the click
     * handlers read this field rather than a captured local, so after a rebuild they act on the
     * newest binding.
     */
    @JvmField
    var magicLinkBinding: EmailVerificationBinding? = null
    @JvmField
    var magicLinkSheet: BottomSheetDialog? = null
    /**
     * The resend countdown of showMagicLinkDialog's sheet, created again on each rebuild.
     * emailTimer is the separate countdown of showEmailLinkDialog's sheet, so starting one never
     * touches the other.
     */
    internal var timer: CountDownTimer? = null
    private var emailTimer: CountDownTimer? = null
    /**
     * The last address stored by showEmailLinkDialog, read by both sent states and both resend
     * buttons. It starts empty, so a sent state shown before any address was stored formats its
     * subtitle with an empty address.
     */
    internal var email: String = ""

    /** The e-mail dialog of the add-or-verify flow (EditProfile); see [DialogOpener.showEmailLinkDialog]. */
    @JvmStatic
    fun showEmailLinkDialog(mActivity: Activity,
                            emailCallback: EmailCallback,
                            customMessage: String,
                            isFirstVerification: Boolean,
                            isFirstEmailLink: Boolean) {
        // Arguments are forwarded by position: customMessage becomes the prefilled email,
        // isFirstVerification the success flag and isFirstEmailLink the fail flag of
        // DialogOpener.showEmailLinkDialog.
        DialogOpener.showEmailLinkDialog(mActivity, emailCallback, customMessage, isFirstVerification, isFirstEmailLink)
    }
  }

    /**
     * Holds the static entry points over the companion's fields. They build and change views and
     * dialogs, so like any Android view code they must be called on the main thread.
     */
    object DialogOpener {

        /**
         * Call with both flags false to show the input state, then call again with success or fail
         * true to change the content of the same sheet, which stays open. The dismiss and cancel
         * listeners and the timer are set up once per build, while the state block below runs on
         * every call and sets its own click handlers.
         */
        @JvmStatic
        fun showMagicLinkDialog(activity: Activity,
                                emailCallback: EmailCallback,
                                email: String?,
                                success: Boolean,
                                fail: Boolean) {


            Logger.log("xxxxxxxxxx")
            // Inflation, listeners, the timer and the email prefill run only on the first call for an Activity.
            // Later calls skip all of this and reuse the existing sheet.
            if (magicLinkBinding == null || magicLinkSheet?.ownerActivity !== activity) {
                // The layout is inflated without a parent, and setContentView below gives it one.
                // A rebuild inflates a fresh view instead of reusing the old one, which still
                // belongs to the old dialog.
                magicLinkBinding = EmailVerificationBinding.bind(
                    activity.layoutInflater.inflate(
                        R.layout.dialog_magic_email_link,
                        null,
                        false
                    )
                )

                // Create the dialog

                magicLinkSheet = BottomSheetDialog(activity)
                // The reuse test on the next call compares this recorded owner with the calling
                // Activity.
                magicLinkSheet?.setOwnerActivity(activity)
                magicLinkSheet?.setContentView(magicLinkBinding!!.root)
                magicLinkSheet?.setCancelable(true)
                // Stops the resend countdown so it no longer updates the sheet once it is closed.
                magicLinkSheet?.setOnDismissListener{
                    timer?.cancel()
                }

                // Opens the sheet fully expanded instead of at its peek height.
                magicLinkSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

                // Create the CountDownTimer for resending email
                timer = object : CountDownTimer(30000, 1000) {
                    // Shows whole seconds left, rounded down by integer division: with 12,400 ms
                    // remaining the label reads (12s).
                    override fun onTick(millisUntilFinished: Long) {
                        magicLinkBinding!!.buttonResend.text = "Resend verification email (${(millisUntilFinished / 1000)}s)"
                    }

                    // The resend button is enabled again only here, when the countdown ends.
                    override fun onFinish() {
                        magicLinkBinding!!.buttonResend.text = "Resend verification email"
                        magicLinkBinding!!.buttonResend.isEnabled = true
                    }
                }

                // This replaces the dismiss listener set above. Both cancel the timer.
                magicLinkSheet?.setOnDismissListener {
                    timer?.cancel()
                }
                magicLinkSheet?.setOnCancelListener {
                    timer?.cancel()
                }

                // A null email leaves the field empty. Because this runs only while building,
                // later calls never prefill the field.
                if (email != null)
                    // append puts the address into the empty field and leaves the cursor after it.
                    magicLinkBinding?.editTextEmailAddress?.append(email)
            }

            // One of three states: success, then fail, then input. Success wins if both flags are
            // true.
            if (success) {
                // In the sent state the field and its error are hidden, the change-address and
                // resend buttons are shown, and the send button becomes an open-mail-app button
                // whose new click handler finishes the Activity.
                magicLinkBinding?.buttonSend?.isEnabled = true
                magicLinkBinding?.loader?.visibility = View.GONE
                magicLinkBinding?.loaderResend?.visibility = View.GONE
                magicLinkBinding?.textViewError?.invisible()
                magicLinkBinding?.editTextEmailAddress?.invisible()
                magicLinkBinding?.buttonChangeEmail?.show()
                magicLinkBinding?.buttonResend?.show()
                magicLinkBinding?.textView45?.text = activity.getString(R.string.login_magic_link_sent_title)

                // The subtitle uses the stored MagicLinkDialogs.email, not the email argument.
                magicLinkBinding?.textView46?.text =
                    activity.getString(R.string.login_magic_link_sent_info).format(MagicLinkDialogs.email)

                magicLinkBinding?.buttonSend?.text = activity.getString(R.string.login_email_open_mail_app)

                magicLinkBinding?.buttonSend?.setHapticDebouncedClick {
                    activity.finish()
                }
                magicLinkBinding?.buttonChangeEmail?.setHapticDebouncedClick {
                    // Reopens this same sheet in the input state with the stored email.
                    showMagicLinkDialog(activity, emailCallback, MagicLinkDialogs.email, false, false)
                }

                // Disables resend and starts the countdown before asking the callback to send
                // again, so the button stays locked for 30 s.
                magicLinkBinding?.buttonResend?.setHapticDebouncedClick {
                    magicLinkBinding?.loaderResend?.visibility = View.VISIBLE
                    magicLinkBinding?.buttonResend?.isEnabled = false
                    timer?.start()
                    emailCallback.onResult(MagicLinkDialogs.email)
                }
            }
            else if (fail) {
                // On failure only the send button and loader are reset so the user can retry. The
                // rest of the input state is left as it was.
                magicLinkBinding?.buttonSend?.isEnabled = true
                magicLinkBinding?.loader?.visibility = View.GONE
            } else {
                // In the input state the change-address and resend buttons are hidden, since
                // nothing has been sent yet to change or repeat.
                magicLinkBinding?.buttonChangeEmail?.invisible()
                magicLinkBinding?.buttonResend?.invisible()

                // Send starts disabled even when the field was prefilled at build time; only a
                // watcher reacting to a later edit enables it.
                magicLinkBinding?.buttonSend?.isEnabled = false
                magicLinkBinding?.editTextEmailAddress?.addTextChangedListener(object : TextWatcher {


                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Input that is empty or only whitespace disables send and dims it to 60%
                        // alpha.
                        if (s?.trim().isNullOrBlank()) {
                            magicLinkBinding?.buttonSend?.isEnabled = false
                            magicLinkBinding?.buttonSend?.alpha = .6f
                        } else {
                            magicLinkBinding?.buttonSend?.isEnabled = true
                            magicLinkBinding?.buttonSend?.alpha = 1f
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })
                // A malformed address keeps send disabled and shows the error text.
                magicLinkBinding?.editTextEmailAddress?.addTextChangedListener(EmailValidationWatcher())

                // Unlike the send button of showEmailLinkDialog, this handler passes the address
                // on without writing it to MagicLinkDialogs.email.
                magicLinkBinding?.buttonSend?.setHapticDebouncedClick {
                    magicLinkBinding?.loader?.visibility = View.VISIBLE
                    magicLinkBinding?.buttonSend?.isEnabled = false
                    // The trimmed address goes to the callback. Send stays disabled until a later
                    // success or fail call.
                    emailCallback.onResult(magicLinkBinding?.editTextEmailAddress?.text.toString().trim())
                }
            }

            // Shows the sheet only if it is hidden, so repeated state calls update it in place.
            if (!magicLinkSheet!!.isShowing) {
                magicLinkSheet?.show()
            }
        }


        /**
         * Flags are checked in the order pending, fail, success. If none is set, the sheet is
         * shown with whatever state it already had.
         */
        @JvmStatic
        fun showPendingDialog(mActivity: Activity,
                              confirmedSuccessfully : Boolean,
                              completedWithError : Boolean,
                              isValidatedSuccessfully : Boolean,
                              isExpiredError: String?,
                              successEmail: String?) {
            // The locals rename the parameters by the state each one selects below:
            // confirmedSuccessfully shows the waiting state, isValidatedSuccessfully the success
            // state, and completedWithError the failure.
            val activity = mActivity
            val pending = confirmedSuccessfully
            val fail = completedWithError
            val success = isValidatedSuccessfully
            // isExpiredError is text, not a flag, and only the failure state reads it.
            val errorMessage = isExpiredError

            if (pendingBinding == null || pendingSheet?.ownerActivity !== activity) {
                pendingBinding = LoaderDialogBinding.bind(
                    activity.layoutInflater.inflate(
                        R.layout.dialog_magic_link_pending,
                        null,
                        false
                    )
                )
                // Because the sheet is cancelable, back or a tap outside closes it even in the
                // waiting state, where the close button is hidden.
                pendingSheet = BottomSheetDialog(activity)
                pendingSheet?.setOwnerActivity(activity)
                pendingSheet?.setCancelable(true)
                pendingSheet?.setContentView(pendingBinding!!.root)
                // Left empty, since this sheet has no countdown to stop when it closes.
                pendingSheet?.setOnDismissListener {
                }

                // Opens fully expanded, as showMagicLinkDialog's sheet does.
                pendingSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Only the first true flag applies: for example, pending=false, fail=true and
            // success=true shows the failure and never the success text.
            pendingBinding?.let { binding ->
                val loader = binding.loader
                val title = binding.primaryText
                val closeButton = binding.closeButton
                val description = binding.secondaryText

                when {
                    pending -> {
                        title.text = activity.getString(R.string.login_email_magic_link_wainting)
                        loader.visibility = View.VISIBLE
                        // While waiting, only the title and loader are visible; a description from
                        // an earlier result is hidden but not cleared.
                        closeButton.invisible()
                        description.invisible()
                    }

                    fail -> {
                        // A supplied error message replaces the stock failure text under a generic
                        // title.
                        if (errorMessage != null) {
                            title.text = activity.getString(R.string.error_generic)
                            description.text = errorMessage
                        } else {
                            title.text = activity.getString(R.string.login_email_magic_link_erro_titler)
                            description.text = activity.getString(R.string.login_email_magic_link_erro_subtitle)
                        }

                        loader.visibility = View.GONE
                        closeButton.show()
                        description.show()

                        // The close action is set again on every failure or success call, and it
                        // always dismisses the shared pendingSheet, whichever call set it.
                        closeButton.setClickAction {
                            pendingSheet?.dismiss()
                        }
                    }

                    success -> {
                        // The title and description both come from string resources, and the
                        // description's format argument is the confirmed address.
                        title.text = activity.getString(R.string.login_email_magic_link_success_title)
                        // A null email is formatted as an empty string.
                        description.text = String.format(
                            activity.getString(R.string.login_email_magic_link_success_subtitle),
                            successEmail ?: ""
                        )

                        loader.visibility = View.GONE
                        closeButton.show()
                        description.show()

                        closeButton.setClickAction {
                            pendingSheet?.dismiss()
                        }
                    }
                }
            }

            // Shows only if hidden, so moving from pending to a result updates the open sheet.
            if (!pendingSheet!!.isShowing) {
                pendingSheet?.show()
            }
        }


        /**
         * Like showMagicLinkDialog but with its own binding and sheet. It also keeps its own
         * resend countdown.
         */
        @JvmStatic
        fun showEmailLinkDialog(
            activity: Activity,
            emailCallback: EmailCallback,
            email: String,
            success: Boolean,
            fail: Boolean,
        ) {



            // The sheet is rebuilt when no binding exists yet or the stored sheet belongs to
            // another Activity, the same test the other two sheets use.
            if (magicEmailBinding == null || magicEmailSheet?.ownerActivity !== activity) {
                magicEmailBinding = EmailVerifyBinding.bind(
                    activity.layoutInflater.inflate(R.layout.dialog_magic_email_link_m2, null, false)
                )

                // Unlike the other two sheets, this one sets no behavior state, so it opens as the
                // sheet behavior's default leaves it.
                magicEmailSheet = BottomSheetDialog(activity)
                magicEmailSheet?.setOwnerActivity(activity)
                magicEmailSheet?.setContentView(magicEmailBinding!!.root)
                magicEmailSheet?.setCancelable(true)
                magicLinkSheet?.setOnDismissListener {
                    magicLinkSheet?.cancel()
                }

                // This sheet's own resend countdown.
                emailTimer = object : CountDownTimer(30000, 1000) {
                    // Uses the same whole-second rounding as showMagicLinkDialog's timer, but this
                    // countdown belongs to this sheet alone.
                    override fun onTick(millisUntilFinished: Long) {
                        magicEmailBinding?.buttonResend?.text =
                            "ðŸ‘‰ Resend verification email (${(millisUntilFinished / 1000)}s)"
                    }

                    override fun onFinish() {
                        magicEmailBinding?.buttonResend?.text = "ðŸ‘‰ Resend verification email"
                        // Only the end of the countdown enables resend again.
                        magicEmailBinding?.buttonResend?.isEnabled = true
                    }
                }

                magicEmailSheet?.setOnDismissListener {
                    emailTimer?.cancel()
                }

                // Cancelling also dismisses the sheet, so both listeners may run; cancelling a
                // CountDownTimer that has already stopped does nothing.
                magicEmailSheet?.setOnCancelListener {
                    emailTimer?.cancel()
                }
            }

            // Same state order as showMagicLinkDialog: success, then fail, then input.
            if (success) {
                // The sent state is laid out like showMagicLinkDialog's, but uses the confirmation
                // strings instead of the login ones.
                magicEmailBinding?.apply {
                    buttonSend.isEnabled = true
                    loader.visibility = View.GONE
                    loaderResend.visibility = View.GONE

                    textViewError.invisible()
                    editTextTextEmailAddress2.invisible()
                    buttonChangeEmail.show()
                    buttonResend.show()

                    textView45.text = activity.getString(R.string.confirmation_magic_link_sent_title)
                    // Uses the email last sent.
                    textView46.text = activity.getString(R.string.confirmation_magic_link_sent_info).format(MagicLinkDialogs.email)
                    buttonSend.text = activity.getString(R.string.login_email_open_mail_app)

                    buttonSend.setHapticDebouncedClick {
                        activity.finish()
                    }

                    buttonChangeEmail.setHapticDebouncedClick {
                        // "Change email" opens the other sheet, showMagicLinkDialog, in its input
                        // state.
                        showMagicLinkDialog(activity, emailCallback, MagicLinkDialogs.email, false, false)
                    }

                    // Resend shows its loader, locks the button, starts this sheet's 30-second
                    // countdown and sends the stored address again; the countdown's onFinish
                    // unlocks the button.
                    buttonResend.setHapticDebouncedClick {
                        loaderResend.show()
                        buttonResend.isEnabled = false
                        emailTimer?.start()
                        emailCallback.onResult(MagicLinkDialogs.email)
                    }
                }
            } else if (fail) {
                // On failure only send is enabled again and the loader hidden, so the typed
                // address stays in the field for a retry.
                magicEmailBinding?.apply {
                    buttonSend.isEnabled = true
                    loader.visibility = View.GONE
                }
            } else {
                // Unlike showMagicLinkDialog, every input-state call writes [email] into the
                // field, not only the call that builds the sheet.
                magicEmailBinding?.apply {
                    buttonChangeEmail.invisible()
                    buttonResend.invisible()
                    buttonSend.isEnabled = false

                    // Clearing and then appending leaves exactly the given email, with the cursor
                    // at its end.
                    editTextTextEmailAddress2.setText("")
                    editTextTextEmailAddress2.append(email)
                    // Stored so that the success state and resend can reuse it.
                    MagicLinkDialogs.email = email
                    // The watcher is added after the text is set, so it never sees this prefill.
                    // The button state is set here by hand.
                    if (!email.isBlank()) {
                        buttonSend.isEnabled = true
                    }

                    // Each later edit recomputes send from the trimmed text: " " turns it off at
                    // 0.6 alpha, and "x" turns it on at full alpha.
                    editTextTextEmailAddress2.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            val isEmpty = s?.trim().isNullOrBlank()
                            buttonSend.isEnabled = !isEmpty
                            buttonSend.alpha = if (isEmpty) .6f else 1f
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    })

                    // Shows the loader and locks send until the caller reports success or fail.
                    buttonSend.setHapticDebouncedClick {
                        loader.show()
                        buttonSend.isEnabled = false
                        // The address is stored before the callback runs, so the success call that
                        // follows shows this same address in its subtitle, and resend sends it
                        // again.
                        val entered = editTextTextEmailAddress2.text.toString().trim()
                        MagicLinkDialogs.email = entered
                        emailCallback.onResult(entered)
                    }
                }
            }

            // As with the other sheets, a call on a sheet that is already open only changes its
            // content.
            if (!magicEmailSheet!!.isShowing) {
                magicEmailSheet?.show()
            }
        }

    }

    /**
     * Receives the trimmed email address to send a link to, on the first send and on each resend.
     */
    fun interface EmailCallback {
        fun onResult(email: String)
    }

    /**
     * Receives an address typed into an e-mail field, to send a sign-in link to.
     */
    fun interface EmailListener {
        fun onEmailEntered(email: String)
    }

}
