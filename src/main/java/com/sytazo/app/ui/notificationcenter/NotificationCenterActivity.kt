/*
 * Shows the notification center list and sends taps on notifications to other screens. The view
 * model's uiState is passed to NotificationCenterAdapter, which rebuilds the list and drives the
 * progress bar. Scrolling asks the view model for the next page, and pull-to-refresh asks it to
 * reload. Taps come back from the view model as typed notifications, and each type string picks
 * the target screen and its extras. When the view model reports notifications as off, the activity
 * asks for the permission again or shows a dialog that points to app settings, then rebuilds the
 * adapter so its disabled banner is re-evaluated.
 */
package com.sytazo.app.ui.notificationcenter

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.ui.base.RecyclerScrollWatcher
import com.sytazo.app.R
import com.sytazo.app.libs.qualifiers.RequiresViewModel
import com.sytazo.app.models.notifications.payload.PayloadActivity
import com.sytazo.app.models.notifications.payload.PayloadComment
import com.sytazo.app.models.notifications.payload.PayloadCustom
import com.sytazo.app.ui.event.AgendaBottomSheet
import com.sytazo.app.ui.event.EventActivity
import com.sytazo.app.ui.event.ParticipantListActivity
import com.sytazo.app.ui.friends.FriendsActivity
import com.sytazo.app.ui.profile.ProfileActivity
import com.sytazo.app.ui.room.RoomTypedListActivity
import app.ui.binding.ListScreenBinding
import app.gradient.openInCustomTab
import app.gradient.setClickAction
import app.notify.PermissionUtils
import premium.PremiumBottomSheet
import app.tooltip.TooltipManager
import views.setProgressVisible

@RequiresViewModel(NotificationCenterViewModel.ViewModel::class)
class NotificationCenterActivity : BaseActivity<NotificationCenterViewModel.ViewModel, ViewBinding>() {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Built on first access. The view model's inputs serve as the adapter's Delegate, so row
     * clicks and enable requests reach the view model and then return through its outputs observed
     * in onCreate.
     */
    private val adapterLazy: NotificationCenterAdapter by lazy {
        NotificationCenterAdapter(this, (viewModel as NotificationCenterViewModel.ViewModel).inputs)
    }

    override fun inflateBinding(): ViewBinding {
        return ListScreenBinding.inflate(layoutInflater, null, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 5555 triggers a rebuild; any other request or
        // result code leaves the list as it is.
        if (requestCode == 5555 && resultCode == Activity.RESULT_OK) {
            adapterLazy.requestModelBuild()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding as ListScreenBinding).run {
            // The scroll callback only requests the next page; the new items arrive later through
            // uiState. The watcher is subscribed after the controller is set on the list.
            val recyclerScrollWatcher = RecyclerScrollWatcher(recyclerView) {
                (viewModel as NotificationCenterViewModel.ViewModel).inputs.nextPage()
            }
            recyclerView.setController(adapterLazy)
            recyclerScrollWatcher.subscribe2()

            titleText.text = getString(R.string.nc_title)
            imageViewBackButton.setClickAction {
                finish()
            }
            imageViewSetting.setClickAction {
                this@NotificationCenterActivity.startActivity(
                    Intent(
                        this@NotificationCenterActivity,
                        NotificationSettingActivity::class.java
                    )
                )
            }

            // The pull spinner is hidden at once rather than when data returns; loading is then
            // shown by the progress bar, which follows uiState.isLoading.
            refreshLayout.setOnRefreshListener {
                (viewModel as NotificationCenterViewModel.ViewModel).inputs.refresh()
                adapterLazy.requestModelBuild()
                refreshLayout.isRefreshing = false
            }
        }

        // Removes every notification this app has posted in the system tray each time the screen
        // is created.
        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nManager.cancelAll()

        (viewModel as NotificationCenterViewModel.ViewModel).inputs.onCreate()
        (viewModel as NotificationCenterViewModel.ViewModel).outputs.uiState().observe(this) { notifications ->
            adapterLazy.setData(notifications)
            (binding as ListScreenBinding).progressBar.setProgressVisible(notifications.isLoading)
        }

        (viewModel as NotificationCenterViewModel.ViewModel).outputs.onNotificationClicked().observe(this) { typedNotification ->
            when (typedNotification.type) {
                //rooms
                "rooms_new_conversation" -> {
                    // A type not listed in this when is ignored on tap. A new conversation opens
                    // the room list with the pending filter.
                    this.startActivity(Intent(this, RoomTypedListActivity::class.java).apply {
                        putExtra("com.sytazo.app.room.type", "pending")
                    })
                }
                "activity_canceled",
                "activity_reminder_for_tomorrow",
                "activity_reminder_for_this_week",
                "activity_reminder_2hours_before",
                "activity_reminder_places_available_48hours_before",
                "activity_reminder_places_available_24hours_before",
                "activity_reminder_places_available_12hours_before",
                "activity_place_available",
                "activity_edited_date_start",
                "friend_created_activity",
                "activity_notify_by_interest",
                "activity_host_promoted",
                "activity_participation_request_accepted",
                "activity_ratings_start" -> {
                    // Nothing happens unless the payload is a PayloadActivity, so a mismatched
                    // payload is silently ignored.
                    if (typedNotification.payload is PayloadActivity) {
                        val payload = typedNotification.payload as PayloadActivity
                        // A count above one means several activities are grouped, so the full
                        // agenda sheet opens instead of a single event; for example count 3 shows
                        // the sheet, while count 1 or null opens payload.activityId.
                        if (payload.count != null && payload.count.toInt() > 1 && typedNotification.type != "activity_interested_new") {
                            AgendaBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putBoolean("extra.open.full", true)
                                }
                            }.show(supportFragmentManager, "AgendaFragment")
                        } else {
                            openEvent(payload.activityId)
                        }

                    }
                }
                "unrestricted_participation_access" -> {
                }
                "custom" -> {
                    // A link and a premium_offer action are handled independently, so when both
                    // are present the custom tab opens and the premium sheet is shown as well.
                    val payload = typedNotification.payload as PayloadCustom
                    payload.link?.let { url ->
                        openInCustomTab(this, Uri.parse(url))
                    }
                    if (payload.action != null && payload.action == "premium_offer") {
                        PremiumBottomSheet.PremiumBottomSheetFactory.newInstance("notification_center").show(supportFragmentManager, "PREMIUM_OFFER")
                    }

                }
                "user_referral_confirmation",
                "friend_joined_platform",
                "follow_request_accepted",
                "tip_recieved",
                "activity_participant_left" -> {
                    // These types all lead to the profile of the notification's author, found by
                    // authorId.
                    openProfile(typedNotification.authorId)
                }
                "activity_share_story" -> {
                    if (typedNotification.payload is PayloadActivity) {
                        val payload = typedNotification.payload as PayloadActivity
                        // Same event screen as a plain activity tap, but with the extra that asks
                        // it to start story sharing.
                        openEvent(payload.activityId, shareStory = true)
                    }
                }

                "activity_participation_requested",
                "activity_interested_new" -> {
                    if (typedNotification.payload is PayloadActivity) {
                        val payload = typedNotification.payload as PayloadActivity
                        // Requests and interest both lead to the activity's participant list,
                        // keyed by the same event id extra that openEvent uses.
                        this@NotificationCenterActivity.startActivity(
                            Intent(
                                this@NotificationCenterActivity,
                                ParticipantListActivity::class.java
                            ).apply {
                                putExtra("com.sytazo.app.event.id", payload.activityId)
                            }
                        )
                    }
                }

                //profile
                "follow_request_new" -> {
                    // Opens the friends screen on its pending list, where new follow requests
                    // appear.
                    val intent = Intent(this, FriendsActivity::class.java).apply {
                        putExtra("com.sytazo.app.friend.user.type", "pending")
                    }
                    this.startActivity(intent)
                }

                //events
                "activity_comments_new" -> {
                    val payload = typedNotification.payload as PayloadComment
                    openEvent(payload.activityId)
                }
                "activity_participant_joined" -> {
                    // With several joiners the event is opened, because no single profile fits;
                    // with one joiner or no count, the author's profile opens. For example, count
                    // 2 goes to the event and count 1 goes to the profile.
                    val payload = typedNotification.payload as PayloadActivity
                    val count = payload.count
                    if (count != null && count > 1) {
                        openEvent(payload.activityId)
                    } else {
                        openProfile(typedNotification.authorId)
                    }
                }

                "promoted_as_participant_certified",
                "promoted_as_host_certified" -> {
                    // Certification opens the current user's own profile, passing the user object
                    // under userSelf instead of an id.
                    val user = (viewModel as NotificationCenterViewModel.ViewModel).currentUser!!
                    val intent = Intent(this, ProfileActivity::class.java).apply {
                        putExtra("com.sytazo.app.userSelf", user)
                    }
                    startActivity(intent)
                }
            }
        }
        (viewModel as NotificationCenterViewModel.ViewModel).outputs.enableNotification().observe(this) {
            // Each emission runs the permission flow again; the emitted value itself is not used.
            checkPushPermission()
        }

        // The tooltip is anchored on the settings icon and keyed "notification_settings". The
        // manager is given the environment's preferences.
        val tooltipManager = TooltipManager((viewModel as NotificationCenterViewModel.ViewModel).environment.preferences())
        tooltipManager.showTooltip((binding as ListScreenBinding).imageViewSetting, "notification_settings")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // notification permission request
            4545 -> {
                // A grant counts only when every result is PERMISSION_GRANTED; an empty array, as
                // returned when the request is interrupted, leaves the list unchanged.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    adapterLazy.requestModelBuild()
                }
                // Other request codes fall through with no action.
                return
            }
        }

    }

    override fun onStop() {
        (viewModel as NotificationCenterViewModel.ViewModel).inputs.onDissmmiss()
        super.onStop()
    }

    // Requests the notification permission again, or points to the app settings when it can't be asked for.
    private fun checkPushPermission() {
        // Cancelling rebuilds the list, so the disabled banner stays in step with the current
        // permission state.
        val onDenied = { adapterLazy.requestModelBuild() }
        // When the system says a rationale may be shown, the permission is requested again, and
        // the answer comes back to onRequestPermissionsResult under 4545. Otherwise a dialog
        // offers the app's settings page instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
            ActivityCompat.requestPermissions(this, PermissionUtils.notificationPermissions, 4545)
        } else {
            val title = getString(R.string.permissions_notification_denied_title)
            val subtitle = getString(R.string.permissions_notification_denied_subtitle)
            var dialog: Dialog? = AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(subtitle)
                .setPositiveButton(R.string.open_settings) { _, _ ->
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)
                        )
                    )
                }
                .setNegativeButton(R.string.cancel) { _, _ -> onDenied() }
                .setCancelable(false)
                .create()
            // The dialog is dropped when the activity is already finishing, so it is never shown
            // over a closing window.
            if (isFinishing) {
                dialog = null
            }
            dialog?.show()
        }
    }

    /**
     * activityId is passed through even when null. The story-share extra is added only when
     * shareStory is true, so its absence means a normal open.
     */
    private fun openEvent(activityId: String?, shareStory: Boolean = false) {
        val intent = Intent(this, EventActivity::class.java).apply {

            putExtra("com.sytazo.app.event.id", activityId)
            putExtra("com.sytazo.app.screen.from", "notification_center")
            if (shareStory) {
                putExtra("com.sytazo.app.event.story.share", true)
            }
        }
        startActivity(intent)
    }

    /**
     * Tags the profile screen with the notification center as its source, the same as openEvent
     * does for events.
     */
    private fun openProfile(authorId: String?) {
        val intent = Intent(this, ProfileActivity::class.java).apply {
            putExtra("com.sytazo.app.userId", authorId)
            putExtra("com.sytazo.app.screen.from", "notification_center")
        }
        startActivity(intent)
    }
}
