/*
 * Lets the event screens reach binding views, view-model signals and helper dialogs under the
 * names they use. Extension properties rename generated binding fields, extension functions
 * forward one to one, and a few small classes serve as click callbacks. Only some of the code has
 * logic of its own. The text-field dialog reads its field at click time. showParticipantSheet
 * drops a null participant before onConfirm. removeParticipant casts the pair's first item to User
 * and its second to String, throwing ClassCastException on any other types. balance returns
 * accountBalanceState's current value, with no fetch.
 */
package app.event.participants

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.gradient.applyUserName
import app.ui.binding.ProfileBadgesBinding
import app.ui.binding.ParticipateSheetBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sytazo.app.models.Event
import com.sytazo.app.models.User
import interests.InterestResources

/** The base activity of the app's screens. */
typealias BaseActivity = app.ui.base.BaseActivity<*, *>

/** The newcomer badge's tooltip. */
internal typealias NewcomerBalloonClick = NewcomerTooltipClick

/** Writes the user's name (with its badges) into [textView]; [from] names the screen. */
fun applyUserName(textView: TextView, user: User?, from: String?) = textView.applyUserName(user, from)

/** Whether taking part in the event is paid. */
fun Event.isPaid(): Boolean = isPaid

/** The interest's default banner, for events without a picture of their own. */
fun InterestResources.getBanner(interest: String?): Int = iconRes(interest)

/** The text with its first letter in capitals. */
fun InterestResources.capitalizeFirst(text: String?): String = formatLabel(text)

/** The event creator's name under the event's title. */
val ProfileBadgesBinding.textView60: TextView
    get() = captionText

/** The event's interest. */
val ProfileBadgesBinding.imageViewInterest: ImageView
    get() = interestIcon

/** A tap on the creator's avatar opens the creator's profile. */
class AvatarClickListener(private val model: EventTopInfoViewHolderModel) : (View) -> Unit {
    /**
     * Runs as a view click. An event with no creator opens nothing; otherwise the delegate's
     * openProfile gets the creator.
     */
    override fun invoke(view: View) {
        model.event.creator?.let { model.delegate.openProfile(it) }
    }
}

/**
 * A confirmation with a text field (e.g. the reason a participant is removed): [onConfirm] gets
 * the activity's fragment manager and the text typed. [text] prefills the field, [hint] is its hint.
 */
fun BaseActivity.displayDialog(
    title: Int,
    description: Int,
    text: String,
    button: Int,
    hint: String,
    onConfirm: (FragmentManager, String) -> Unit
) {
    // The EditText is built in code and set as the dialog's view. The positive button reads its
    // text at click time, so onConfirm gets what the user finally typed, not the prefilled text.
    // Cancel closes the dialog without calling onConfirm.
    val field = EditText(this)
    field.setText(text)
    field.hint = hint
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(description)
        .setView(field)
        .setPositiveButton(button) { _, _ -> onConfirm(supportFragmentManager, field.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** The lock marks of the friends and the secret rows of the visibility sheet. */
val app.ui.binding.VisibilityChoiceBinding.imageView42: ImageView
    get() = imageViewFirst

/**
 * Second lock mark, for the secret row; imageView42 is the one for the friends row.
 */
val app.ui.binding.VisibilityChoiceBinding.imageView43: ImageView
    get() = imageViewSecond

/** A short message to the user on the preview. */
fun PreviewEventFragment.showMessage(message: String?) = showToast(message)

/** The fee field after a fee was picked; [individually] locks it. */
fun CreateEventFragment.updateFeeFieldState(individually: Boolean, price: Int?) = updateFeeFieldState(locked = individually, price = price)

/** The join sheet's cancel button. */
val app.ui.binding.JoinDialogBinding.buttonCancel: android.widget.Button
    get() = textViewCancel

/** The confirmation sheet of an action on a participant; [onConfirm] gets the participant. */
fun androidx.fragment.app.FragmentActivity.showParticipantSheet(
    participant: com.sytazo.app.models.dto.EventParticipantsDTO,
    onConfirm: (com.sytazo.app.models.dto.EventParticipantsDTO) -> Unit
) = app.account.showParticipantSheet(this, participant) { it?.let(onConfirm) }

/** The participant row's more button: the row's menu. */
fun EventParticipantModel.Companion.handleInviteClick(model: EventParticipantModel, binding: app.ui.binding.RequestItemBinding) =
    showMenu(model, binding)

/** The event preview screen. */
typealias EventPreviewFragment = PreviewEventFragment

/** The join-request sheet's cancel button. */
val app.ui.binding.RequestMessageBinding.cancelButton: android.widget.Button
    get() = textViewCancel

/** The preview's participate bar and its button. */
val app.ui.binding.BoosterBinding2.participateLayout: ParticipateSheetBinding
    get() = includedLayout

/**
 * The same button as ParticipateSheetBinding.actionButton, under a second name; both return
 * buttonParticipate.
 */
val ParticipateSheetBinding.participateButton: com.sytazo.app.widget.Material2ButtonMatchWithLoader
    get() = buttonParticipate

/** The lowest number of participants the create form offers (remote config). */
val app.di.AppSettings.minParticipants: Int
    get() = getDefaultParticipants()

/** The premium offer after a refused feature; [feature] names it. */
fun app.account.SupportDialogs.DialogHelpers.showPremiumError(
    activity: android.app.Activity,
    message: com.sytazo.app.models.services.ApiError?,
    feature: String?
) = showPremiumError(activity, message, feature)

// The preview's one-shot signals
fun com.sytazo.app.ui.event.PreviewViewModel.showMuteSuccess() = showMuteSuccess.postValue(true)

/**
 * Like showMuteSuccess, it only ever posts true; nothing in this file posts false to this signal.
 */
fun com.sytazo.app.ui.event.PreviewViewModel.showUnMuteSuccess() = showUnMuteSuccess.postValue(true)

/**
 * Passes false to updateParticipationLoading, ending the participation loading state on the
 * preview.
 */
fun com.sytazo.app.ui.event.PreviewViewModel.stopParticipationLoading() = updateParticipationLoading(false)

/** Joins the event from the preview (see [ParticipateActions.handleParticipate]). */
fun handleParticipate(
    binding: app.ui.binding.BoosterBinding2,
    fragment: PreviewEventFragment,
    model: com.sytazo.app.ui.event.PreviewViewModel,
    event: Event
) = ParticipateActions.handleParticipate(binding, fragment, model, event)

/** The supporter badge's tooltip comes from the event's top info. */
typealias SupporterBalloonHelper = EventTopInfoViewHolderModel

/** The "dismiss today's activity" button of the today card. */
internal typealias IndexedClickListener = TaggedClickListener

/**
 * The host hands the event over: the participant list opens, where a participant is made host.
 */
fun PreviewEventFragment.switchHost(event: Event) {
    // Opens the participant list through the view model, where the new host is picked. With no
    // view model yet, the safe call skips it and nothing opens.
    viewModel?.openParticipantList()
}

/** The place the event's search found, in the create form. */
val app.ui.binding.CreateEventBinding.placeValue: TextView
    get() = textViewLocation

/** Removes a participant: the pair holds the user and the reason given. */
fun com.sytazo.app.ui.event.PreviewViewModel.removeParticipant(pair: Pair<*, *>) =
    removeParticipant(Pair(pair.first as User, pair.second as String))

/** The wallet's balance as last received. */
fun com.sytazo.app.global.RealTimeService.balance(): com.sytazo.app.models.billing.AccountBalance = accountBalanceState.value

/** The checkout sheet's loader. */
val app.ui.binding.CheckoutPaymentBinding.progressBar: com.wang.avi.AVLoadingIndicatorView
    get() = loader

/** Whether the preview was opened right after the event was created (no flag: it wasn't). */
fun inputs.PreviewInputs.isEventFromCreate(isFromCreate: Boolean?) = isEventFromCreate(isFromCreate == true)

/** The premium offer [source] asks for (e.g. "interested_full" when the interested list is full). */
fun app.account.SupportDialogs.show(activity: android.app.Activity, error: com.sytazo.app.models.services.ApiError?, source: String?) =
    app.account.SupportDialogs.DialogHelpers.showPremiumError(activity, error, source)

/**
 * Posts false on showLoader; nothing in this file posts true to it.
 */
fun com.sytazo.app.ui.event.PreviewViewModel.hideLoader() = showLoader.postValue(false)
