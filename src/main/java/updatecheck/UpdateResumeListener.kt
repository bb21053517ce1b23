/*
 * Callback for a Play update check. It installs an update that is already downloaded; otherwise it
 * asks the remote config type to handle the update offer.
 */
package updatecheck

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.sytazo.app.libs.inappupdate.InAppUpdateController

/**
 * Runs when the update state is read again after the user left the update flow: a downloaded
 * update is installed, otherwise the remote config decides again whether to offer one.
 */
class UpdateResumeListener(private val controller: InAppUpdateController) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // 11 is InstallStatus.DOWNLOADED.
        if (info.installStatus() == 11) {
            // For a flexible update, completeUpdate installs it and restarts the app.
            controller.appUpdateManager.completeUpdate()
        } else {
            controller.remoteConfigType.handleAppUpdate()
        }
    }
}
