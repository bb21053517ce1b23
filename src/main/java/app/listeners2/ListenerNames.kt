/*
 * Adapts app types to the names this package's task listeners expect. An Activity serves as the
 * intent dispatcher, and a holder carries one pending TaskCompletionSource. A push token is
 * registered through WorkManager. dynamicLink reads the subtitle of the share sheet view model's
 * nested data and is null for any other ShareEventCallbacks, while assigning null to it is
 * ignored.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.messenger.EnvironmentConfig
import app.share.ShareEventCallbacks
import com.google.android.gms.tasks.TaskCompletionSource
import com.sytazo.app.application.CkApplication
import com.sytazo.app.ui.share.BottomSheetShareToFriendsViewModel
import com.sytazo.app.workers.RegisterTokenWorker

// The names the task listeners of this package call, where the app holds the same thing under
// another name or form.

/** The screen that starts the intent once the task that prepared it completes. */
typealias IntentDispatcher = Activity

/**
 * Starts the intent with the activity's own startActivity and adds no flags.
 */
fun Activity.dispatch(intent: Intent) = startActivity(intent)

/**
 * Completions waiting for a task: each holder's [completion] is resolved when its task ends.
 */
class PendingCompletions {
    // Each holder owns one TaskCompletionSource created with it. Its task completes only once, and
    // a second setResult throws.
    class CompletionHolder {
        val completion = TaskCompletionSource<Any?>()
    }
}

/**
 * Registers the device's push token with the backend (POST fcm-token/{token}), by the same worker
 * as at start, once the network is up.
 */
fun EnvironmentConfig.setDeviceToken(token: String) {
    // The network constraint holds the work until a connection exists. The token reaches
    // RegisterTokenWorker as input data under KEY_FCM_TOKEN. Each call enqueues a new, unnamed
    // request, so repeated calls queue repeated registrations.
    WorkManager.getInstance(context).enqueue(
        OneTimeWorkRequest.Builder(RegisterTokenWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInputData(Data.Builder().putString(CkApplication.KEY_FCM_TOKEN, token).build())
            .build()
    )
}

/** The event's short link, as the share sheet shows it under the friends list. */
var ShareEventCallbacks.dynamicLink: String?
    get() = (this as? BottomSheetShareToFriendsViewModel.ViewModel)?.nestedData?.value?.subtitle
    set(value) { if (value != null) setDynamicLink(value) }
