/*
 * Builds the bottom sheets and dialogs used around an event: each function inflates a layout,
 * binds it, fills its texts from the given event, user or participant, wires its buttons and shows
 * it. Results leave only through the caller's callbacks, which are handed to small click-action
 * objects together with the dialog they belong to. The functions share no state with each other;
 * some read the self user, permissions or preferences from the app component graph.
 * showLeaveEventSheet is the one branching entry, choosing between a toast, showRequestSentSheet
 * and two different leave layouts.
 */
package app.account

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import com.sytazo.app.models.dto.EventParticipantsDTO
import app.util.ViewUtils
import app.di.AppComponent
import app.ui.binding.BottomSheetDescriptionBinding
import app.ui.binding.CancelRequestBinding
import app.ui.binding.GenderSelectionBinding
import app.ui.binding.InterestedDialogBinding
import app.ui.binding.MessageDialogBinding
import app.ui.binding.ReportBinding
import app.ui.binding.ReportDialogBinding
import app.gradient.BalloonHelper
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import app.gradient.setHapticDebouncedClick
import java.util.Date

/** bottom sheet with an editable description, prefilled with [description] when given */
fun showDescriptionSheet(activity: FragmentActivity, description: String?, onTextChanged: (String) -> Unit) {
    val bsdkg = BottomSheetDialog(activity)
    val binding = BottomSheetDescriptionBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_edittext, null, false))
    bsdkg.setContentView(binding.root)
    val editText = binding.editTextDescription
    // A null description leaves the field empty; the text is appended before the watcher is
    // attached, so prefilling never reports a change to onTextChanged.
    if (description != null) {
        editText.append(description)
    }
    editText.addTextChangedListener(DescriptionWatcher(onTextChanged))
    editText.setOnEditorActionListener(SheetEditorActionListener(bsdkg))
    setClickAction(binding.textView82, SheetClickAction(bsdkg))
    editText.requestFocus()
    bsdkg.show()
}

/**
 * Shown from the "leave event" button. Handles the various cases:
 *
 *  - The leaving deadline has been reached: only a toast
 *  - The user has a pending participation request: the cancel request sheet
 *  - The event starts in more than a day: a sheet asking for a message to the host
 *  - Otherwise the leave warning sheet (super participant note, ToS links for paid events)
 */
fun showLeaveEventSheet(event: Event, currentUser: User, activity: FragmentActivity, onLeaveTapped: (String) -> Unit) {
    val leaveDeadline = event.dateLeavingLimit
    // The toast path needs both a leaving limit date and isDateLimitReached; a null
    // dateLeavingLimit never blocks leaving here.
    if (leaveDeadline != null && event.isDateLimitReached) {
        Toast.makeText(activity, activity.getString(R.string.event_date_Limit_reached), Toast.LENGTH_LONG).show()
        return
    }

    // A user who is a key in participationRequestUserIds still has an unanswered request, so they
    // get the cancel-request sheet instead, with onLeaveTapped passed on as its callback.
    val pendingLeaveSlots = event.participationRequestUserIds.containsKey(currentUser.id)
    if (pendingLeaveSlots) {
        showRequestSentSheet(activity, onLeaveTapped)
        return
    }

    // dateStart must be set here, or the !! throws; an event that has already started gives a
    // negative difference and so counts as starting soon.
    val msUntilStart = event.dateStart!!.time - Date().time
    // 86400000 ms is 24 hours: an event starting in 23 hours picks the warning layout, one
    // starting in 25 hours picks the message layout.
    val willStartSoon = msUntilStart <= 86400000L

    if (willStartSoon) {
        val binding = ReportDialogBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_leave_activity_warning, null, false))
        val dlg = BottomSheetDialog(activity)
        dlg.setContentView(binding.root)

        with(binding) {
            ViewUtils.show(textViewSubTitle)
            val format = activity.getString(R.string.event_preview_participate_leave_subtitle)
            // A missing creator or creator name is formatted as the literal text null, since
            // toString is called on a nullable value.
            val body = String.format(format, event.creator?.name.toString())

            BalloonHelper.setHtmlText(textViewReportSub, body)

            // LinkMovementMethod makes links inside the note tappable; the note is shown only to
            // certified participants.
            if (currentUser.statistics.participantCertified) {
                textViewSuperParticipant.setMovementMethod(LinkMovementMethod.getInstance())
                ViewUtils.show(textViewSuperParticipant)
            } else {
                ViewUtils.hide(textViewSuperParticipant)
            }

            // Paid events show the terms and paid subtitle views with tappable links; free events
            // hide both.
            if (event.isPaid) {
                textViewTos.setMovementMethod(LinkMovementMethod.getInstance())
                textViewSubTitlePaidActivit.setMovementMethod(LinkMovementMethod.getInstance())
                ViewUtils.show(textViewTos)
                ViewUtils.show(textViewSubTitlePaidActivit)
            } else {
                ViewUtils.hide(textViewSubTitlePaidActivit)
                ViewUtils.hide(textViewTos)
            }
            setDebouncedClick(buttonLeave, CodeSubmitListener(onLeaveTapped, binding, dlg))
            cancelButton.setOnClickListener(DismissOnClickListener2(dlg, 1))
        }

        dlg.show()
    } else {
        // Events more than a day away use the message layout, whose title, subtitle and hint are
        // set in code; EmailSubmitListener receives this whole binding, including editTextReport,
        // along with onLeaveTapped and the dialog.
        val binding = ReportBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_dm_all, null, false))
        val dlg = BottomSheetDialog(activity)
        dlg.setContentView(binding.root)

        with(binding) {
            if (event.isPaid) {
                textViewTos.setMovementMethod(LinkMovementMethod.getInstance())
                textViewSubTitle.setMovementMethod(LinkMovementMethod.getInstance())
                ViewUtils.show(textViewSubTitle)
                ViewUtils.show(textViewTos)
            } else {
                ViewUtils.hide(textViewSubTitle)
                ViewUtils.hide(textViewTos)
            }
            textView24.text = activity.getString(R.string.event_preview_participate_leave_with_title)
            val reportSubFormat = activity.getString(R.string.event_preview_participate_leave_subtitle)
            val creatorName = event.creator?.name.toString()
            // The same subtitle string as the warning layout, but parsed here with Html.fromHtml
            // directly instead of through BalloonHelper.
            textViewReportSub.text = Html.fromHtml(String.format(reportSubFormat, creatorName))
            editTextReport.hint = activity.getString(R.string.event_preview_participate_leave_hint)
            setDebouncedClick(buttonLeave, EmailSubmitListener(onLeaveTapped, this, dlg))
            buttonCancel.setOnClickListener(DialogDismissClickListener(dlg, 1))
        }

        dlg.show()
    }
}

/** confirmation before setting [participant] as host */
fun showSetAsHostDialog(context: Context, participant: User, onRequestHost: (User) -> Unit) {
    // The positive button calls onRequestHost with the participant; the negative button has no
    // listener, so it only closes the dialog.
    com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0).also { builder ->
        builder.setIcon(R.drawable.ic_warning_black_24dp)
        builder.setMessage(String.format(context.getString(R.string.event_set_as_host_prompt), participant.name))
        builder.setPositiveButton(R.string.yes) { _, _ -> onRequestHost(participant) }
        builder.setNegativeButton(R.string.cancel, null)
            .show()
    }
}

/** confirmation sheet for an action on the given participant */
fun showParticipantSheet(activity: FragmentActivity, participant: EventParticipantsDTO, onMessage: (EventParticipantsDTO?) -> Unit) {
    val dialog = BottomSheetDialog(activity)
    // CancelRequestBinding is shared by this sheet, showRequestSentSheet and
    // showDeclineRequestSheet; only the decline sheet overrides its texts, so this one keeps the
    // layout's own wording.
    val binding = CancelRequestBinding.inflate(activity.layoutInflater)
    dialog.setContentView(binding.root)
    with(binding) {
        setDebouncedClick(buttonContinue, ParticipantSelectLambda(onMessage, participant, dialog))
        binding.buttonCancel.setOnClickListener(DialogDismissClickListener(dialog, 0))
    }

    dialog.show()
}

/** confirmation sheet for cancelling a pending participation request */
fun showRequestSentSheet(activity: FragmentActivity, onCancelRequest: (String) -> Unit) {
    val bsdkg = BottomSheetDialog(activity)
    val binding = CancelRequestBinding.inflate(activity.layoutInflater)
    bsdkg.setContentView(binding.root)
    binding.apply {
        // onCancelRequest goes to the continue button together with the sheet; the cancel button
        // gets SecondaryDismissClickListener with 1, where the decline sheet passes 0.
        setDebouncedClick(buttonContinue, CallbackDismissListener(onCancelRequest, bsdkg))

        binding.buttonCancel.setOnClickListener(SecondaryDismissClickListener(bsdkg, 1))
    }
    bsdkg.show()
}

/** host-side confirmation sheet for declining a participant's request */
fun showDeclineRequestSheet(activity: FragmentActivity, participant: EventParticipantsDTO, onDecline: (Boolean, EventParticipantsDTO) -> Unit) {
    val bsdkg = BottomSheetDialog(activity)
    val binding = CancelRequestBinding.inflate(activity.layoutInflater)
    bsdkg.setContentView(binding.root)

    binding.apply {
        textViewMessage.text = activity.getString(R.string.event_participant_request_decline_pop_up_title)
        val bodyFormat = activity.getString(R.string.event_participant_request_decline_pop_up_dsc)
        // A participant without a user is formatted as null in the description.
        val bodyText = String.format(bodyFormat, participant.user?.name)
        textViewDesc.text = bodyText
        // The description view is made visible only in this variant of the shared layout.
        ViewUtils.setVisible(textViewDesc, true)
        buttonContinue.text = activity.getString(R.string.decline)
        setDebouncedClick(buttonContinue, ParticipantConfirmLambda(onDecline, participant, bsdkg))

        binding.buttonCancel.setOnClickListener(SecondaryDismissClickListener(bsdkg, 0))
    }
    bsdkg.show()
}

/**
 * Picks the gender setting of an event.
 *
 *  - The women and male buttons are shown for female and male users
 *  - Without the parity permission the parity button is greyed out;
 *    its lock icon is hidden when the option is available or the user is PRO
 */
fun showGenderSelectorSheet(user: User, activity: FragmentActivity, onGenderSelected: (String) -> Unit) {
    val dialog = BottomSheetDialog(activity)
    val binding = GenderSelectionBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_event_gender_selector, null, false))
    dialog.setContentView(binding.root)

    // Missing permissions or a missing self user count as no parity option and not PRO, through
    // the == true checks.
    val permissions = (ViewUtils.appComponent as AppComponent).componentGraph.selfRepository().permissions
    val canUseParity = permissions?.hasActivityParityOption == true
    val selfUser = (ViewUtils.appComponent as AppComponent).componentGraph.selfRepository().user
    val isPro = selfUser?.isPro == true

    with(binding) {
        // Gender buttons are only ever shown here, never hidden, so a user with neither flag sees
        // only what the layout shows by default.
        if (user.isMale) {
            ViewUtils.show(buttonMale)
        }
        if (user.isFemale) {
            ViewUtils.show(buttonWomen)
        }
        // Without the parity permission the button is greyed but still clickable;
        // SelectParityLambda gets canUseParity, isPro and the activity to decide what a tap does.
        // imageView43 is hidden when parity is allowed or the user is PRO, so a PRO user without
        // the permission sees a grey button with no lock icon.
        if (!canUseParity) {
            buttonParity.setBackgroundColor(activity.getColor(R.color.colorOverlay))
        } else {
            ViewUtils.hide(imageView43)
        }
        if (isPro) {
            ViewUtils.hide(imageView43)
        }
        setClickAction(buttonWomen, SelectFemaleLambda(onGenderSelected, dialog))

        setClickAction(buttonMale, SelectMaleLambda(onGenderSelected, dialog))

        setClickAction(buttonParity, SelectParityLambda(canUseParity, onGenderSelected, dialog, isPro, activity))

        setClickAction(buttonDefault, SelectDefaultGenderLambda(onGenderSelected, dialog))
    }

    dialog.show()
}

/** single-button confirmation sheet after the user marks interest */
fun showOkSheet(activity: Activity) {
    val bsdkg = BottomSheetDialog(activity)
    val binding = InterestedDialogBinding.inflate(activity.layoutInflater)
    bsdkg.setContentView(binding.root)
    (ViewUtils.appComponent as AppComponent).componentGraph.preferences().setInterestedShown()
    // Back or an outside tap can also close the sheet, besides the OK button.
    bsdkg.setCancelable(true)
    binding.joinButton.text = activity.getString(R.string.ok)
    setHapticDebouncedClick(binding.joinButton) {
        bsdkg.dismiss()
    }
    bsdkg.show()
}

/** Sheet for removing [participant] from [event]; with host validation the reason needs 12 to 225 characters */
fun showRemoveParticipantSheet(event: Event, participant: User, activity: FragmentActivity, onRemove: (Pair<User?, String>) -> Unit) {
    val bsdkg = BottomSheetDialog(activity)
    val binding = MessageDialogBinding.bind(activity.layoutInflater.inflate(R.layout.bottomsheet_remove_participant, null, false))
    bsdkg.setContentView(binding.root)

    val titleFormat = activity.getString(R.string.event_remove_participant_title)
    val participantName = participant.name
    binding.titleText.text = String.format(titleFormat, participantName)
    val subtitleFormat = activity.getString(R.string.event_remove_participant_subtitle)
    binding.subtitleText.text = String.format(subtitleFormat, participantName)
    val participantNameForHint = participant.name
    val hintFormat = activity.getString(R.string.event_remove_participant_hint)
    val hint = String.format(hintFormat, participantNameForHint)
    binding.editTextMessage.hint = hint

    // Enablement follows the trimmed length: with host validation 12 to 225 characters are needed,
    // so "  hello  " (5) disables the button; without it any length under 226, including empty,
    // enables it.
    binding.editTextMessage.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val trimmed = if (s != null) s.trim().length else 0
            if (event.isHostValidation) {
                binding.buttonContinue.isEnabled = trimmed in 12..225
            } else {
                binding.buttonContinue.isEnabled = trimmed < 226
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    })
    // Initial state matches what the watcher would give for empty text, since it only runs on the
    // first change: disabled with host validation (0 is below 12), enabled otherwise.
    binding.buttonContinue.isEnabled = !event.isHostValidation
    // The forced-reason container and the minimum-character note appear only with host validation.
    ViewUtils.setVisible(binding.containerForced, event.isHostValidation)
    ViewUtils.setVisible(binding.textViewMinChar, event.isHostValidation)
    setDebouncedClick(binding.buttonContinue) {
        // The reason is trimmed the same way as in the length check, so the sent string has the
        // length that enabled the button.
        val typedReason = binding.editTextMessage.text.toString().trim().toString()
        onRemove(Pair(participant, typedReason))
        bsdkg.dismiss()
    }
    // Cancel gets DismissOnClickListener2 with 0, while the leave warning sheet passes 1.
    binding.cancelButton.setOnClickListener(DismissOnClickListener2(bsdkg, 0))
    bsdkg.show()
}
