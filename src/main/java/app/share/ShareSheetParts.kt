package app.share

import android.app.Activity
import analytics.Analytics
import app.ui.base.RecyclerScrollWatcher
import com.sytazo.app.libs.utils.SocialAppUtils
import com.sytazo.app.models.Event

/** Starts watching the list's scrolls again (paging re-armed). */
fun RecyclerScrollWatcher.create() = start()

/** The package of a share app's key (whatsapp, telegram, ...). */
fun SocialAppUtils.getAppPackage(app: String): String = getAppPackageName(app)

/**
 * The share apps offered: those of the known ones that are installed, and "other" (the
 * system's share sheet), which is always offered.
 */
fun SocialAppUtils.getInstalledAppPackages(activity: Activity): List<String> =
    getAppPackageMap().filter { (_, packageName) -> packageName.isEmpty() || isPackageInstalled(activity, packageName) }
        .keys.sortedBy { it == "other" }

/** An event shared through an app ([isContact]: sent to a contact). */
fun Analytics.trackEventShare(event: Event, app: String, from: String, isContact: Boolean) =
    trackEventShared(event, app, from, isContact)

/** An invite to the app shared through an app. */
fun Analytics.trackShare(from: String, app: String, isContact: Boolean) = trackInviteShared(from, app, isContact)

/** The empty friend list's invite card (R.id.buttonInvite). */
val app.ui.binding.InviteBinding.buttonInvite: androidx.cardview.widget.CardView
    get() = inviteCard
