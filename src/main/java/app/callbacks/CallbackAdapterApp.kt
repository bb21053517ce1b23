/*
 * Handles clicks in the preview screen's menu for the user's own event, with the Event as target
 * and PreviewEventFragment as payload. Update and duplicate go through the fragment's view model
 * inputs and then post EventsChanged on the app's event bus. Booster opens a bottom sheet with the
 * event and its source screen in the arguments. Cancel builds a leave-event bottom sheet whose
 * buttons are wired to the view model's update and delete inputs and to the fragment's host
 * switch.
 */
package app.callbacks

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import booster.BoosterBottomSheet as BoosterSheet
import app.gradient.setClickAction
import app.gradient.setDebouncedClick
import com.sytazo.app.R
import com.sytazo.app.models.Event
import com.sytazo.app.ui.event.PreviewViewModel
import app.ui.binding.ReasonDialogBinding
import app.di.AppComponent
import app.event.participants.PreviewEventFragment
import app.event.participants.DeleteEventReference
import app.event.participants.SwitchHostReference
import app.event.participants.UpdateEventRef
import events.EventsChanged
import app.account.ClearAndSubmitListener
import app.account.DismissAction
import app.account.DismissAfterCallbackAction
import app.account.SelectEventAction
import app.account.SubmitFeedbackListener
import app.util.ViewUtils

// The app's case of CallbackAdapter.kt (which stays out: it also holds ExoPlayer, gRPC and Firebase
// In-App Messaging internals). Caller: PreviewEventFragment (kind 14, the own event's menu).
/**
 * One adapter serves many interfaces. Each method casts target and payload to the types it needs,
 * so an instance only works for the interface its kind was built for. A wrong pairing fails with
 * ClassCastException at the first cast.
 */
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Kind 13 is the participant menu. Every other kind is the event preview menu.
        when (kind) {
            else -> {
                // The when above has only an else branch, so these two casts run for every kind.
                // An instance built with any other target or payload throws here.
                val event = target as Event
                val fragment = payload as PreviewEventFragment
                when (item.itemId) {
                    R.id.menuUpdate -> {
                        // A canceled event is not updated, but EventsChanged is still posted.
                        if (event.status != "canceled") {
                            // Here the view model may be null and the update is skipped. In the
                            // cancel branch below, the cast is non-null and throws if no view
                            // model is set.
                            val vm = fragment.viewModel as PreviewViewModel?
                            vm?.inputs?.updateEvent()
                        }
                        (ViewUtils.component as AppComponent).services().eventBus().post(EventsChanged())
                    }
                    // Unlike update, duplicate runs whatever the event's status. A null view model
                    // skips the call, but EventsChanged is still posted.
                    R.id.menuDuplicate -> {
                        val vm = fragment.viewModel as PreviewViewModel?
                        vm?.inputs?.duplicateEvent()
                        (ViewUtils.component as AppComponent).services().eventBus().post(EventsChanged())
                    }
                    // A new sheet is made on every click and shown with the tag "Booster" on the
                    // activity's fragment manager, not the fragment's child manager.
                    R.id.menuBooster -> {
                        val boosterSheet = BoosterSheet()
                        val eventArgs = Bundle()
                        // The whole event is passed as a Serializable, with "activity" as the
                        // screen the sheet was opened from.
                        eventArgs.putSerializable("com.sytazo.app.event", event)
                        eventArgs.putString("com.sytazo.app.screen.from", "activity")
                        boosterSheet.setArguments(eventArgs)
                        // requireActivity throws IllegalStateException if the fragment is detached
                        // when the item is clicked.
                        boosterSheet.show(fragment.requireActivity().supportFragmentManager, "Booster")
                    }
                    R.id.menuCancel -> {
                        val context = fragment.requireActivity()
                        val viewModel = fragment.viewModel as PreviewViewModel
                        // All three handlers are built before the sheet: edit gets the update
                        // inputs, the host-switch checkbox gets the fragment, and submit gets the
                        // delete inputs.
                        val updateEventListener = UpdateEventRef(viewModel.inputs)
                        val cancelEventRef = SwitchHostReference(fragment)
                        val viewModel2 = fragment.viewModel as PreviewViewModel
                        val deleteEventListener = DeleteEventReference(viewModel2.inputs)
                        val modal = com.google.android.material.bottomsheet.BottomSheetDialog(context)
                        // The sheet layout is inflated without a parent, and its root becomes the
                        // dialog content.
                        val binding = ReasonDialogBinding.bind(context.layoutInflater.inflate(R.layout.bottomsheet_leave_event, null, false))
                        modal.setContentView(binding.root)

                        // LinkMovementMethod makes link spans in both texts respond to taps;
                        // without it they would display but not open.
                        binding.textViewSubTitle.movementMethod = LinkMovementMethod.getInstance()
                        binding.textViewTos.movementMethod = LinkMovementMethod.getInstance()
                        val switchHostCheckbox = binding.buttonSwitchHost
                        ViewUtils.setVisible(switchHostCheckbox, event.participantsCount > 0)
                        val optionButton1 = binding.buttonEdit
                        // Edit is given both the update listener and the sheet, while the cancel
                        // button on the next lines is given only the sheet.
                        optionButton1.setClickAction(
                            DismissAfterCallbackAction(
                                updateEventListener,
                                modal
                            )
                        )
                        val optionButton2 = binding.buttonCancel
                        optionButton2.setClickAction(DismissAction(modal))
                        // The checkbox's handler receives the fragment reference, this event and
                        // the sheet.
                        switchHostCheckbox.setClickAction(SelectEventAction(cancelEventRef, event, modal))
                        // This later call overrides the earlier one and is the one that decides.
                        // With 3 participants the checkbox shows for an unpaid event and stays
                        // hidden for a paid one; with 0 participants it is hidden either way.
                        ViewUtils.setVisible(switchHostCheckbox, event.participantsCount > 0 && !event.isPaid)
                        val reasonInput = binding.textViewSubTitle
                        val feedbackInput = binding.textViewTos
                        val optionButton2mw = binding.buttonSytazoWallet
                        val reasonInputContainer = binding.dataContainer
                        // With at most one participant, the reason fields are hidden and submit
                        // uses ClearAndSubmitListener. Otherwise feedback is collected, and paid
                        // events also hide the edit option and show the terms text.
                        if (event.participantsCount <= 1) {
                            ViewUtils.hide(reasonInput)
                            ViewUtils.hide(reasonInputContainer)
                            optionButton2mw.setDebouncedClick(
                                ClearAndSubmitListener(binding, deleteEventListener, modal)
                            )
                        } else {
                            // Two or more participants keep the subtitle and its container
                            // visible, and submit goes through SubmitFeedbackListener with the
                            // same delete listener and sheet.
                            optionButton2mw.setDebouncedClick(
                                SubmitFeedbackListener(binding, deleteEventListener, modal)
                            )
                            // isPaid changes the sheet only in this branch. A paid event with one
                            // participant keeps edit visible and leaves the terms text as the
                            // layout set it.
                            if (event.isPaid) {
                                ViewUtils.hide(optionButton1)
                                ViewUtils.show(feedbackInput)
                            }
                        }
                        // The sheet is shown only after all visibility and click handlers are set.
                        modal.show()
                    }
                    else -> {
                    }
                }
            }
        }
        // True is returned for every item, including ids with no branch, so the popup always
        // treats the click as handled.
        return true
    }
}
