/*
 * Shows a bottom sheet that collects a free-text abuse report about a user, event, room or comment
 * and sends it to AbuseViewModel. onCreateView reads the subjects from the arguments.
 * onViewCreated then chooses the subtitle and wires the submit button and three LiveData
 * observers. submitReport forwards the stored subjects and the typed text to the view model's
 * inputs, and the close, error and closeWithActivity streams decide what happens afterwards.
 */
package app.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ReportBinding2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sytazo.app.LiveDataDispatcher
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.libs.utils.lazyFragmentString
import com.sytazo.app.models.Event
import com.sytazo.app.models.EventComment
import com.sytazo.app.models.User
import com.sytazo.app.models.room.Room
import com.sytazo.app.ui.abuse.AbuseViewModel
import app.listener.ActionClickListener

class ReportBottomSheet : BottomSheetDialogFragment() {

    /**
     * Every report subject is nullable, since any of them may be missing from the arguments. All
     * four are passed unchanged on submit.
     */
    private var event: Event? = null
    private var room: Room? = null
    private var comment: EventComment? = null
    private var binding: ReportBinding2? = null
    private var viewModel: AbuseViewModel? = null
    private var user: User? = null

    /**
     * Each subtitle is used as a format string that takes one argument, the name or title shown.
     */
    private val eventSubtitle by lazyFragmentString(R.string.report_activity_subtitle)
    private val userSubtitle by lazyFragmentString(R.string.report_user_subtitle)
    /**
     * Public because SwitchObserver kind 0 reads it to show the success toast.
     */
    val successMessage by lazyFragmentString(R.string.report_success)

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = ReportBinding2.bind(inflater.inflate(R.layout.bottomsheet_report, group, false))
        // Needs an attached activity whose application is a CkApplication. Otherwise the non-null
        // cast throws before the view model is obtained.
        viewModel = ViewModelProvider(this, (activity?.application as CkApplication).viewModelFactory)
            .get(AbuseViewModel::class.java)

        // Each key is read with a safe cast, so a missing key or a value of another type leaves
        // the field null instead of throwing.
        arguments?.let {
            user = it.getSerializable("com.sytazo.app.abuse.user") as? User
            event = it.getSerializable("com.sytazo.app.abuse.event") as? Event
            room = it.getSerializable("com.sytazo.app.abuse.room") as? Room
            comment =
                it.getSerializable("com.sytazo.app.abuse.comment") as? EventComment
        }

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return binding?.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Only the first non-null subject sets the subtitle, checked in the order user, event,
        // comment. If both user and event are set, the user's name wins. A room alone, or no
        // subject at all, leaves the layout's text unchanged. A comment reuses the user subtitle
        // with the sender's name.
        when {
            user != null -> {
                binding?.subtitleText?.run {
                    text = String.format(userSubtitle, user?.name)
                }
            }
            event != null -> {
                binding?.subtitleText?.run {
                    text = String.format(eventSubtitle, event?.title)
                }
            }
            comment != null -> {
                binding?.subtitleText?.run {
                    text = String.format(userSubtitle, comment?.sender?.name)
                }
            }

        }

        binding?.submitButton?.setOnClickListener(ActionClickListener(this, 2))
        // Observers are tied to viewLifecycleOwner, so they stop when the sheet's view is
        // destroyed. closeWithActivity goes to SwitchObserver kind 0, which shows the toast,
        // dismisses the sheet and may finish the host.
        viewModel?.close?.observe(viewLifecycleOwner, LiveDataDispatcher(this, 1))
        viewModel?.error?.observe(viewLifecycleOwner, ErrorObserver(this, 0))
        viewModel?.closeWithActivity?.observe(viewLifecycleOwner, SwitchObserver(this, 0))
    }

    /** The submit button's action (ActionClickListener kind 2); here, as it reads the private fields. */
    fun submitReport() {
        // Button and loader are swapped before the request so a second tap cannot start another
        // submission. This class never swaps them back.
        binding?.submitButton?.isEnabled = false
        binding?.submitButton?.visibility = View.INVISIBLE
        binding?.loader?.visibility = View.VISIBLE
        // The report type is always null here, and the edit text's content becomes the message.
        viewModel?.inputs?.onReportUser(user, event, room, comment, binding?.reportEditText?.getText().toString(), null)
    }

        /**
         * newInstance stores only the user, with the event key set to null, so the sheet opens in
         * user mode.
         */
        object Factory {

            @JvmStatic
            fun newInstance(user: User): ReportBottomSheet {
                return user.let {
                    ReportBottomSheet().apply {
                        arguments = Bundle().apply {
                            putSerializable("com.sytazo.app.abuse.user", it)
                            putSerializable("com.sytazo.app.abuse.event", null)
                        }
                    }
                }
            }

        }

        companion object {
            const val TAG_REQUEST = 0
        }
}
