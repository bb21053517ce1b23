/*
 * Bottom sheet that shows and edits the email and push switches for one notification group,
 * through a view model scoped to the host activity. onCreateView inflates the layout and reads the
 * group key from the arguments. onViewCreated then fills the title and description from that key,
 * wires both switch listeners and observes the current setting once through SwitchingObserver.
 * Push changes go to the shared view model as they happen, and every dismissal calls save on it,
 * so the order is key read, view set up, edits, then save.
 */
package app.notifications

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.observers.SwitchingObserver
import app.ui.base.BaseBottomSheet
import app.ui.binding.NotificationSettingsBinding
import com.sytazo.app.R
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.notificationcenter.NotificationSettingViewModel
import app.gradient.observeOnce
import app.gradient.setHtmlText
import listeners.CheckedChangeListener
import unnamed.NotificationGroupType

class NotificationSettingsSheet : BaseBottomSheet() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NotificationSettingsBinding
    /**
     * Group key such as "messages", read from the arguments in onCreateView. Listeners that use it
     * must only fire after that point.
     */
    lateinit var type: String

    /** Shared with the activity */
    val viewModel : NotificationSettingViewModel.ViewModel by lazy {
        // Evaluated on first use, which must happen while the sheet is attached, because
        // requireActivity throws IllegalStateException otherwise.
        val viewModelFactory = (requireActivity().application as CkApplication).viewModelFactory
        ViewModelProvider(requireActivity(), viewModelFactory).get(NotificationSettingViewModel.ViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = NotificationSettingsBinding.bind(inflater.inflate(R.layout.bottomsheet_notification_section_options, container, false))
        // A missing argument yields an empty key, which later gives an empty description.
        type = arguments?.getString("extra.notification.type") ?: ""
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Saves whatever the switch listeners collected, every time the sheet is dismissed, even
        // if nothing changed.
        viewModel.inputs.save()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val title = NotificationGroupType.getTitle(context, type)
        binding.textViewTitle.text = title

        val description = binding.textViewDescription
        // Maps each known group key to its description resource. For example, "activity_ratings"
        // picks nc_groupe_activity_ratings_desc. An unknown or empty key gives "", leaving the
        // description blank.
        val descriptionString = when (type) {
            "messages" -> {
                context.getString(R.string.nc_groupe_messages_desc)
            }
            "conversations" -> {
                context.getString(R.string.nc_groupe_conversations_desc)
            }
            "friends_activity" -> {
                context.getString(R.string.nc_friends_activity_desc)
            }
            "news_team" -> {
                context.getString(R.string.nc_news_team_desc)
            }
            "account_activity" -> {
                context.getString(R.string.nc_account_activity_desc)
            }
            "follow_requests" -> {
                context.getString(R.string.nc_groupe_follow_requests_desc)
            }
            "activity_reminders" -> {
                context.getString(R.string.nc_groupe_activity_reminders_desc)
            }
            "activity_comments" -> {
                context.getString(R.string.nc_groupe_activity_comments_desc)
            }
            "activity_availability" -> {
                context.getString(R.string.nc_groupe_activity_availability_desc)
            }
            "activity_suggestions" -> {
                context.getString(R.string.nc_activity_suggestions_desc)
            }
            "activity_updates" -> {
                context.getString(R.string.nc_groupe_activity_updates_desc)
            }
            "activity_ratings" -> {
                context.getString(R.string.nc_groupe_activity_ratings_desc)
            }
            "activity_registrations" -> {
                context.getString(R.string.nc_groupe_activity_registrations_desc)
            }
            else -> ""
        }
        description.setHtmlText(descriptionString)
        binding.switchEmail.setOnCheckedChangeListener(CheckedChangeListener(this, 2))
        // Index 0 makes NotificationSwitchListener cast its target to this sheet and call
        // updateSettingGroup(type, "push", isChecked).
        binding.switchPush.setOnCheckedChangeListener(NotificationSwitchListener(this, 0))

        // observeOnce is tied to this sheet as owner, so the loaded setting is applied a single
        // time rather than on every later change.
        viewModel.outputs.notificationSetting().observeOnce(this, SwitchingObserver(this, 6))
    }
}
